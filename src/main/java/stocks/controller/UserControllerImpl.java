/*
 * Runs the portfolio jobs in JOBS, either from a numbered text menu read line by line from an
 * input stream or from button presses in the window. Both paths build a map from input name to
 * text and pass it, with the job's action command, to run. run calls the matching PortfolioDAO
 * method and turns its result, or a refused job's exception, into one message. run also sets the
 * failed field, which actionPerformed reads right after the call to choose the popup's title and
 * whether to clear the form.
 */
package stocks.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import stocks.model.PortfolioDAO;
import stocks.model.PortfolioImpl;
import stocks.model.Stock;
import stocks.view.PortfolioViewImpl;
import stocks.view.StockGuiViewImpl;

/**
 * Runs the portfolio jobs for the text menu or for the window, whichever view it is given.
 */
public class UserControllerImpl implements UserController, ActionListener {
  /** Each job: its action command, its label, then the names of its inputs. */
  public static final String[][] JOBS = {
      {"createPortfolio", "Create portfolio", "portfolio"},
      {"createFlexiblePortfolio", "Create flexible portfolio", "portfolio"},
      {"purchaseStocks", "Buy stocks", "portfolio", "symbol", "stock name", "quantity", "date"},
      {"sellStocks", "Sell stocks", "portfolio", "symbol", "stock name", "quantity", "date"},
      {"read", "View portfolio", "portfolio"},
      {"getAllPortFolios", "List portfolios"},
      {"getTotalValueOfPortfolio", "Value on a date", "portfolio", "date"},
      {"totalCostBasis", "Cost basis on a date", "portfolio", "date"},
      {"getPerformance", "Performance", "portfolio", "start date", "end date"},
      {"investFixedAmount", "Invest fixed amount", "portfolio", "symbol", "amount", "start date",
          "end date"},
      {"dollarCostAveraging", "Dollar-cost averaging", "portfolio", "symbol", "amount",
          "start date", "end date", "frequency", "interval", "week days"},
  };
  private final PortfolioViewImpl textView;
  private final StockGuiViewImpl guiView;
  private final PortfolioDAO dao;
  private final InputStream in;
  /**
   * Reset at the start of each run call and set to true only when that call caught an exception.
   */
  private boolean failed;

  /**
   * Creates the controller; one of the two views is null.
   *
   * @param textView the text menu, or null
   * @param guiView  the window, or null
   * @param dao      the portfolios
   * @param in       the text menu's input
   */
  public UserControllerImpl(PortfolioViewImpl textView, StockGuiViewImpl guiView,
                            PortfolioDAO dao, InputStream in) {
    this.textView = textView;
    this.guiView = guiView;
    this.dao = dao;
    this.in = in;
  }

  @Override
  public void goStock() {
    // With a window, control passes to Swing events and this method returns at once; the text loop
    // below runs only when guiView is null.
    if (guiView != null) {
      guiView.setListener(this);
      guiView.display();
      return;
    }
    Scanner scanner = new Scanner(in);
    // Each pass shows the menu, reads one choice, then reads one line per input. The session ends
    // on the choice 0 or when input runs out at either point.
    while (true) {
      textView.showMenu(JOBS);
      if (!scanner.hasNextLine()) {
        return;
      }
      String choice = scanner.nextLine().trim();
      if ("0".equals(choice)) {
        return;
      }
      String[] job = null;
      // Maps the typed number to its row: "3" matches i = 2, the purchaseStocks row. Text such as
      // "12" or "x" matches no row and leaves job null.
      for (int i = 0; i < JOBS.length; i++) {
        job = choice.equals(String.valueOf(i + 1)) ? JOBS[i] : job;
      }
      if (job == null) {
        textView.showMessage("Unknown choice: " + choice);
        continue;
      }
      Map<String, String> input = new HashMap<>();
      // Inputs start at index 2, after the action command and the label. Each one is prompted by
      // name and stored, trimmed, under that name, which is the key run looks up.
      for (int i = 2; i < job.length; i++) {
        textView.prompt(job[i]);
        if (!scanner.hasNextLine()) {
          return;
        }
        input.put(job[i], scanner.nextLine().trim());
      }
      textView.showMessage(run(job[0], input));
    }
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The map holds every form field, not only this job's inputs; run reads just the names it
    // needs.
    Map<String, String> input = guiView.getUserInputStringInfoMap();
    // For a job whose only input is the portfolio, that entry is set from the view's portfolio
    // name.
    for (String[] job : JOBS) {
      if (job[0].equals(e.getActionCommand()) && job.length == 3) {
        input.put(job[2], guiView.getPortfolioName());
      }
    }
    String answer = run(e.getActionCommand(), input);
    // failed must be read after run returns, because run resets it before each job.
    guiView.displayPopup(answer, failed ? "Error" : "Done", failed ? "error" : "information");
    if (!failed) {
      guiView.clearForm();
    }
  }

  /**
   * Rethrows with the offending text, so run reports "Not a number: lots" instead of the parser's
   * own message.
   */
  private static double number(String text) {
    try {
      return Double.parseDouble(text);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("Not a number: " + text);
    }
  }

  /**
   * Runs a job on the portfolios.
   *
   * @param job   the job's action command
   * @param input the job's inputs, by name
   * @return the text to show: the result, or the message of the user's mistake
   */
  public String run(String job, Map<String, String> input) {
    failed = false;
    String name = input.get("portfolio");
    try {
      switch (job) {
        case "createPortfolio":
          dao.createPortfolio(name);
          break;
        case "createFlexiblePortfolio":
          dao.createFlexiblePortfolio(name);
          break;
        case "purchaseStocks":
          dao.purchaseStocks(name, input.get("symbol"), input.get("stock name"),
                  number(input.get("quantity")), input.get("date"));
          break;
        case "sellStocks":
          dao.sellStocks(name, input.get("symbol"), input.get("stock name"),
                  number(input.get("quantity")), input.get("date"));
          break;
        case "read":
          // Quantities print as doubles and prices with two decimals, e.g. "2024-01-05 AAPL Apple
          // 10.0 105.00"; a sale of 4 shows as -4.0.
          StringBuilder lots = new StringBuilder("Date Symbol Name Quantity Price");
          for (Stock s : dao.read(name)) {
            lots.append(String.format("%n%s %s %s %s %.2f", s.getDate(), s.getSymbol(),
                    s.getStockName(), s.getQuantity(), s.getPrice()));
          }
          return lots.toString();
        case "getAllPortFolios":
          StringBuilder names = new StringBuilder("Portfolios:");
          // Copying into a TreeMap lists the portfolios in name order, so f comes before i.
          for (Map.Entry<String, PortfolioImpl> p : new TreeMap<>(dao.getAllPortFolios())
                  .entrySet()) {
            names.append("\n").append(p.getKey())
                    .append(p.getValue().isFlexible() ? " (flexible)" : " (inflexible)");
          }
          return names.toString();
        case "getTotalValueOfPortfolio":
          return String.format("Value of %s on %s: %.2f", name, input.get("date"),
                  dao.getTotalValueOfPortfolio(name, input.get("date")));
        case "totalCostBasis":
          return String.format("Cost basis of %s on %s: %.2f", name, input.get("date"),
                  dao.totalCostBasis(name, input.get("date")));
        case "getPerformance":
          return "Performance of " + name + ": " + dao.getPerformance(name,
                  input.get("start date"), input.get("end date")) + "%";
        case "investFixedAmount":
          dao.investFixedAmount(name, input.get("symbol"), number(input.get("amount")),
                  input.get("start date"), input.get("end date"));
          break;
        case "dollarCostAveraging":
          // The interval is parsed as a double and then truncated, so "2.9" becomes 2.
          dao.dollarCostAveraging(name, input.get("symbol"), number(input.get("amount")),
                  input.get("start date"), input.get("end date"), input.get("frequency"),
                  (int) number(input.get("interval")), input.get("week days"));
          break;
        default:
          throw new IllegalArgumentException("Unknown job: " + job);
      }
      return "Done";
    } catch (IllegalArgumentException | IllegalStateException e) {
      failed = true;
      return e.getMessage();
    }
  }
}
