/*
 * Checks StockValuesUtilityImpl's price lookups against the local CSV files in stubs/data instead
 * of the network. It covers closing prices on or before a date, real-time prices and the error
 * messages for bad input.
 */
package stocks.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.file.Path;
import org.junit.Before;
import org.junit.Test;
import stocks.model.CustomParserImpl;
import stocks.model.Stock;

/** The price rules, with the price setting pointed at stubs/data. */
public class StockValuesUtilityImplTest {
  private StockValuesUtilityImpl prices;

  @Before
  public void setUp() {
    // The symbol fills %s, so AAPL is read from stubs/data/AAPL.csv through a file URI; the
    // property is set before the utility is built.
    System.setProperty("stocks.api.url", Path.of("stubs/data").toUri() + "%s.csv");
    prices = new StockValuesUtilityImpl(new CustomParserImpl("portfolios"));
  }

  /**
   * Passes only if getStockPrice throws IllegalArgumentException with exactly this message.
   */
  private void fails(String message, String symbol, String date) {
    assertEquals(message, assertThrows(IllegalArgumentException.class,
        () -> prices.getStockPrice(symbol, date)).getMessage());
  }

  @Test
  public void priceIsLatestCloseOnOrBeforeDate() {
    assertEquals(105, prices.getStockPrice("AAPL", "2024-01-05"), 0);
    assertEquals(106, prices.getStockDetails(new Stock("AAPL", "A", 1, "2024-01-08", 0))
        .getPrice(), 0);
    // Expects 232 for a quantity of two shares.
    assertEquals(232, prices.getStockPriceAsOfCertainDate("AAPL", 2, "2024-01-20"), 0);
  }

  @Test
  public void realTimeIsNewestOpenOrClose() {
    assertEquals(139, prices.getStockPriceRealTime("AAPL", "open"), 0);
    assertEquals(140, prices.getStockPriceRealTime("AAPL", "closed"), 0);
    assertEquals("AAPL: 140.0\nMSFT: 245.0", prices.getStockPricesRealTime("AAPL,MSFT"));
  }

  @Test
  public void mistakesAreRefused() {
    fails("Unknown stock symbol: NOPE", "NOPE", "2024-01-05");
    fails("No price for AAPL on or before 2024-01-01", "AAPL", "2024-01-01");
    fails("Date must be in yyyy-MM-dd form: 05/01/2024", "AAPL", "05/01/2024");
  }
}
