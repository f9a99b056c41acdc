package stocks.customAPI;

/**
 * This interface supports some operations to facilitate stock market data access. The methods include retrieving the latest stock price for a specified stock, fetching the stock price as of a certain date, retrieving the monthly ending stock price, and fetching output from a URL based on the specified stock and time interval.
 */
public interface APICustomInterface {
  /**
   * To return the latest stock price of a company.
   *
   * @param stockName stock name.
   * @return stock price.
   */
  Double fetchLatestStockPriceOfThisCompany(String stockName);


  /**
   * Retrieves the stock price of a specified stock as of a given date.
   *
   * @param stockName   The name of the stock.
   * @param errorMargin The acceptable error margin for finding the stock price.
   * @param date        The date for which the stock price is needed.
   * @return The stock price as of the given date.
   */
  double getStockPriceAsOfCertainDate(String stockName, double errorMargin, String date);

  /**
   * Retrieves the stock price of a specified stock as of the end of the given month and year.
   *
   * @param stockName   The name of the stock.
   * @param month       The month for which the stock price is needed.
   * @param errorMargin The acceptable error margin for finding the stock price.
   * @param year        The year for which the stock price is needed.
   * @return The stock price as of the end of the given month and year.
   */
  double getStockPriceAsOfCertainMonthEnd(String stockName, String month, double errorMargin, String year);

  /**
   * To retrieve the output string from a URL based on an identifier and a time interval.
   *
   * @param apiId The identifier used to build the request.
   * @param timeInterval The time interval for the data.
   * @return The output string read from the URL.
   */
  String fetchOutputStringFromURLByInterval(String apiId, String timeInterval);
}
