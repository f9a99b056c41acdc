package stocks.model;

import java.util.HashMap;
import java.util.List;

/**
 * The PortfolioDAO interface defines methods for data access related to portfolios and stocks.
 */
public interface PortfolioDAO {
  /**
   * Reads the portfolio information.
   *
   * @param portfolioName The name of the portfolio.
   * @return A list of stocks in the portfolio.
   */
  List<Stock> read(String portfolioName);

  /**
   * Returns portfolios in a HashMap keyed by String. Iteration order is not defined.
   */
  HashMap<String, PortfolioImpl> getAllPortFolios();

  /**
   * Saves the portfolio information.
   *
   * @param portfolio     The portfolio to save.
   * @param portFolioName The name of the portfolio.
   */
  void save(PortfolioImpl portfolio, String portFolioName);

  void createPortfolio(String portFolioName);

  void createFlexiblePortfolio(String portFolioName);

  /**
   * Dates throughout this interface are Strings, so their format is left to implementations.
   */
  double getTotalValueOfPortfolio(String portFolioName, String date);

  double calculateTotalValueOfPortfolio(String portFolioName, String date);

  /**
   * The quantity is a double, so fractional share counts can be passed in.
   */
  void purchaseStocks(String portfolioName, String symbol, String stockName, double quantity,
                      String date);

  /**
   * IllegalArgumentException is unchecked, so callers are not forced to catch it.
   */
  double totalCostBasis(String portFolioName, String date) throws IllegalArgumentException;

  void sellStocks(String portfolioName, String symbol, String stockName, double quantity,
                  String date);

  /**
   * Performance comes back as an int, so any fractional result is lost.
   */
  int getPerformance(String portfolio, String startDate, String endDate);

  void investFixedAmount(String portFolioName, String stockSymbol, double totalAmount,
                         String startDate, String endDate);

  /**
   * Frequency, interval and weekday rules are plain values, and their meaning is set by
   * implementations.
   */
  void dollarCostAveraging(String portFolioName, String stockSymbol, double totalAmount,
                           String startDate, String endDate, String frequency, int interval,
                           String weekDays);

}
