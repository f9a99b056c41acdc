/*
 * Tests PortfolioDAOImpl directly against the stub prices. Each test starts in a fresh temporary
 * folder, with flexible f holding 10 AAPL bought on 2024-01-05 and empty inflexible i. fails
 * asserts both the exception type and its exact message. dcaDates runs one plan in a new
 * portfolio, checks that each lot spent an equal share, and returns the lot dates.
 */
package stocks.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules the jobs rest on, through PortfolioDAOImpl as StocksApp creates it. */
public class PortfolioDAOImplTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();
  private PortfolioDAOImpl dao;

  @Before
  public void setUp() {
    System.setProperty("stocks.api.url", Path.of("stubs/data").toUri() + "%s.csv");
    // Set before the DAO is built, because the DAO reads the folder when it is created.
    System.setProperty("stocks.dir", dir.getRoot().getPath());
    dao = new PortfolioDAOImpl();
    dao.createFlexiblePortfolio("f");
    dao.createPortfolio("i");
    dao.purchaseStocks("f", "AAPL", "Apple", 10, "2024-01-05");
  }

  private void fails(String message, Runnable job) {
    assertEquals(message, assertThrows(IllegalArgumentException.class, job::run).getMessage());
  }

  private String dcaDates(String name, String start, String end, String frequency,
                          int interval, String weekDays) {
    dao.createPortfolio(name);
    dao.dollarCostAveraging(name, "AAPL", 300, start, end, frequency, interval, weekDays);
    List<Stock> lots = dao.read(name);
    for (Stock lot : lots) {
      // Each lot's quantity times its price must equal the same share of 300, e.g. 100 each for
      // three lots.
      assertEquals(300.0 / lots.size(), lot.getQuantity() * lot.getPrice(), 1e-9);
    }
    return lots.stream().map(Stock::getDate).collect(Collectors.joining(" "));
  }

  @Test
  public void saleCountsFromItsDate() {
    dao.sellStocks("f", "AAPL", "Apple", 4, "2024-02-01");
    // Before the sale the value is 10 shares at 116; from the sale date it is 6 at 120; before the
    // purchase it is nothing.
    assertEquals(1160, dao.getTotalValueOfPortfolio("f", "2024-01-31"), 1e-9);
    assertEquals(720, dao.getTotalValueOfPortfolio("f", "2024-02-01"), 1e-9);
    assertEquals(0, dao.getTotalValueOfPortfolio("f", "2024-01-04"), 1e-9);
    fails("Only 6.0 shares of AAPL held on 2024-02-15",
        () -> dao.sellStocks("f", "AAPL", "Apple", 7, "2024-02-15"));
    // No lots are dated before 2024-01-05, so nothing is held then.
    fails("Only 0.0 shares of AAPL held on 2024-01-04",
        () -> dao.sellStocks("f", "AAPL", "Apple", 1, "2024-01-04"));
  }

  @Test
  public void costBasisCountsBuysUpToDate() {
    dao.purchaseStocks("f", "MSFT", "Microsoft", 2, "2024-01-08");
    dao.sellStocks("f", "AAPL", "Apple", 4, "2024-02-01");
    assertEquals(0, dao.totalCostBasis("f", "2024-01-04"), 1e-9);
    assertEquals(1050, dao.totalCostBasis("f", "2024-01-05"), 1e-9);
    // 1050 for AAPL plus 410 for 2 MSFT bought on 2024-01-08; the AAPL sale changes nothing.
    assertEquals(1460, dao.totalCostBasis("f", "2024-02-15"), 1e-9);
  }

  @Test
  public void performance() {
    dao.purchaseStocks("i", "MSFT", "Microsoft", 1, "2024-01-02");
    // A drop of at least 1 but under 2 percent truncates to -1.
    assertEquals(-1, dao.getPerformance("i", "2024-01-02", "2024-01-03"));
    fails("Portfolio f has no value on 2024-01-04",
        () -> dao.getPerformance("f", "2024-01-04", "2024-01-05"));
  }

  @Test
  public void dollarCostAveragingDates() {
    // From Wednesday 2024-01-03 to Sunday 2024-01-14, daily steps keep only the Fridays and the
    // Monday.
    assertEquals("2024-01-05 2024-01-08 2024-01-12",
        dcaDates("d", "2024-01-03", "2024-01-14", "Daily", 1, "monday, FRIDAY"));
    // Two-week steps from 2024-01-02; the next step, 2024-03-12, falls after the end.
    assertEquals("2024-01-02 2024-01-16 2024-01-30 2024-02-13 2024-02-27",
        dcaDates("w", "2024-01-02", "2024-03-01", "weekly", 2, ""));
    // Each month is added to the start date, so the 31st returns in March after February 29.
    assertEquals("2024-01-31 2024-02-29 2024-03-31",
        dcaDates("m", "2024-01-31", "2024-03-31", "monthly", 1, ""));
  }

  @Test
  public void mistakesAreRefused() {
    fails("Stocks cannot be sold from inflexible portfolio i",
        () -> dao.sellStocks("i", "AAPL", "Apple", 1, "2024-01-05"));
    fails("Portfolio f already exists", () -> dao.createPortfolio("f"));
    fails("No portfolio named x", () -> dao.read("x"));
    fails("Quantity must be greater than 0",
        () -> dao.purchaseStocks("f", "AAPL", "Apple", 0, "2024-01-05"));
    fails("Frequency must be daily, weekly or monthly", () -> dao.dollarCostAveraging("f",
        "AAPL", 100, "2024-01-05", "2024-01-08", "yearly", 1, ""));
    fails("Interval must be greater than 0", () -> dao.dollarCostAveraging("f", "AAPL", 100,
        "2024-01-05", "2024-01-08", "daily", 0, ""));
    // 2024-01-06 and 2024-01-07 are a Saturday and a Sunday, so the weekday plan has no dates.
    fails("No investment dates from 2024-01-06 to 2024-01-07",
        () -> dao.investFixedAmount("f", "AAPL", 100, "2024-01-06", "2024-01-07"));
  }
}
