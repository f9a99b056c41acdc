package stocks.view;

import java.io.PrintStream;

/**
 * The text view: prints the numbered menu, the prompts and the answers.
 */
public class PortfolioViewImpl {
  private final PrintStream out;

  /**
   * Creates the text view.
   *
   * @param out where it prints
   */
  public PortfolioViewImpl(PrintStream out) {
    this.out = out;
  }

  /**
   * Prints the menu: a numbered line a job, then the exit choice 0.
   *
   * @param jobs each job's action command, then its label
   */
  public void showMenu(String[][] jobs) {
    out.println();
    for (int i = 0; i < jobs.length; i++) {
      out.println((i + 1) + ". " + jobs[i][1]);
    }
    out.print("0. Exit\nChoose: ");
  }

  public void prompt(String input) {
    out.print("Enter " + input + ": ");
  }

  public void showMessage(String message) {
    out.println(message);
  }
}
