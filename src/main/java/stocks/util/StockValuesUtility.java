package stocks.util;

import stocks.model.Stock;

/**
 * The StockValuesUtility interface defines methods for retrieving stock-related information.
 * Implementations of this interface are responsible for providing functionality to retrieve
 * stock prices,
 * as well as stock details and prices for multiple stocks in real-time or at specific dates.
 */
public interface StockValuesUtility {

  /**
   * The date is passed as a String. This interface fixes no format.
   */
  double getStockPrice(String stockSymbol, String date);

  /**
   * Retrieves the price of a stock in real-time.
   * @param stockSymbol The symbol of the stock.
   * @param marketStatus The market status (open/closed) for real-time data.
   * @return The real-time price of the stock.
   */
  double getStockPriceRealTime(String stockSymbol, String marketStatus);

  /**
   * Retrieves the prices of multiple stocks in real-time.
   * @param stockSymbols The symbols of the stocks.
   * @return The real-time prices of multiple stocks.
   */
  String getStockPricesRealTime(String stockSymbols);

  /**
   * Takes and returns a Stock. The declared IllegalArgumentException is unchecked, so callers need
   * not handle it.
   */
  Stock getStockDetails(Stock stock) throws IllegalArgumentException;
}
