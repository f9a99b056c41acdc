package stocks.model;

/**
 * Fetches the required information related to stock API.
 */
public interface APICustomInterface {

  /**
   * Returns the Current Stock Price of a company that is the closing stock price.
   * @param companySymbol stock symbol of the companySymbol
   * @return current stock price
   */
  Double fetchLatestStockPriceOfThisCompany(String companySymbol);

  /**
   * Get API Stock Value for date when you buy stocks.
   * @param companySymbol stock symbol of the companySymbol
   * @param numberOfStocks number of stocks that is bought
   * @param boughtDate to find the stock price on this specific date
   * @return money invested on those date
   */
  double getStockPriceAsOfCertainDate(String companySymbol, double numberOfStocks, String boughtDate);

  /**
   * Converts the given CSV file into a CSV string that can be used to create a CSV Reader
   * on for further computations.
   * @param url CSV file url.
   * @return CSV String.
   */
  String fetchOutputStringFromURL(String url);
}
