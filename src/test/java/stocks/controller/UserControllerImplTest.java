/*
 * Runs whole text-menu sessions. Each session builds a fresh PortfolioDAOImpl, feeds scripted
 * answers through the controller and returns everything printed. Prices come from CSV files under
 * stubs/data, and portfolios are saved to a temporary folder. A later session in the same test
 * therefore loads what an earlier one saved.
 */
package stocks.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import stocks.model.PortfolioDAOImpl;
import stocks.view.PortfolioViewImpl;

/** One test a job, through the text menu as StocksApp joins it, prices from stubs/data. */
public class UserControllerImplTest {
  /**
   * Menu 2 creates flexible portfolio f, then menu 3 buys 10 AAPL into it on 2024-01-05.
   */
  private static final String BUY = "2\nf\n3\nf\nAAPL\nApple\n10\n2024-01-05\n";
  /**
   * Menu 4 sells 4 of those shares from f on 2024-02-01.
   */
  private static final String SELL = "4\nf\nAAPL\nApple\n4\n2024-02-01\n";
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Before
  public void setUp() {
    // Both properties must be set before PortfolioDAOImpl is built, since it and its price source
    // read them when created. The %s.csv template makes AAPL read AAPL.csv from that folder.
    System.setProperty("stocks.api.url", Path.of("stubs/data").toUri() + "%s.csv");
    System.setProperty("stocks.dir", dir.getRoot().getPath());
  }

  private String session(String answers) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new UserControllerImpl(new PortfolioViewImpl(new PrintStream(out)), null,
            new PortfolioDAOImpl(), new ByteArrayInputStream(answers.getBytes())).goStock();
    return out.toString();
  }

  @Test
  public void createsAndListsPortfolios() {
    String out = session("1\ni\n2\nf\n6\n");
    assertTrue(out, out.contains("Portfolios:\nf (flexible)\ni (inflexible)\n"));
  }

  @Test
  public void buysAndShowsComposition() {
    assertTrue(session(BUY + "5\nf\n").contains("2024-01-05 AAPL Apple 10.0 105.00"));
  }

  @Test
  public void sells() {
    assertTrue(session(BUY + SELL + "5\nf\n").contains("2024-02-01 AAPL Apple -4.0 120.00"));
  }

  @Test
  public void valuesOnDate() {
    assertTrue(session(BUY + SELL + "7\nf\n2024-02-15\n").contains("f on 2024-02-15: 750.00"));
  }

  @Test
  public void costBasis() {
    assertTrue(session(BUY + SELL + "8\nf\n2024-02-15\n").contains("15: 1050.00"));
  }

  @Test
  public void performance() {
    // Ten shares are worth 1050 at 105 and 1250 at 125, a 19.04 percent gain printed as 19.
    assertTrue(session(BUY + "9\nf\n2024-01-05\n2024-02-15\n").contains("f: 19%"));
  }

  @Test
  public void investsFixedAmountOnWeekdays() {
    String out = session("2\nf\n10\nf\nAAPL\n1000\n2024-01-05\n2024-01-08\n7\nf\n2024-01-08\n");
    assertTrue(out, out.contains("f on 2024-01-08: 1004.76"));
  }

  @Test
  public void dollarCostAveraging() {
    // Menu 11 with a blank week-days line: 900 spread over three monthly dates is 300 each.
    String out = session("2\nf\n11\nf\nMSFT\n900\n2024-01-02\n2024-03-31\nMONTHLY\n1\n\n5\nf\n");
    assertTrue(out, out.contains("2024-01-02 MSFT MSFT 1.5 200.00\n2024-02-02 MSFT MSFT "
            + "1.3636363636363635 220.00\n2024-03-02 MSFT MSFT 1.3043478260869565 230.00\n"));
  }

  @Test
  public void portfoliosLastAcrossRuns() {
    session(BUY + "1\ni\n");
    String out = session("6\n7\nf\n2024-02-15\n");
    assertTrue(out, out.contains("f (flexible)\ni (inflexible)\n"));
    // The second session loaded f from its file: 10 shares at 125.
    assertTrue(out, out.contains("f on 2024-02-15: 1250.00"));
  }

  @Test
  public void mistakeShowsMessageAndMenuGoesOn() {
    String out = session("1\n\n2\nf\n7\nf\n2024/01/05\n3\nf\nAAPL\nA\nlots\n2024-01-05\n6\n");
    assertTrue(out, out.contains("Portfolio name must not be empty\n"));
    assertTrue(out, out.contains("Date must be in yyyy-MM-dd form: 2024/01/05\n"));
    assertTrue(out, out.contains("Not a number: lots\n"));
    assertTrue(out, out.contains("Portfolios:\nf (flexible)\n"));
  }

  @Test
  public void exitAndEndOfInputStop() {
    // 0 exits before "1" is read. Input that ends during a prompt, or at the menu, also ends the
    // session.
    assertFalse(session("0\n1\ni\n").contains("Done"));
    assertTrue(session("1\n").endsWith("Enter portfolio: "));
    assertTrue(session("").endsWith("0. Exit\nChoose: "));
  }
}
