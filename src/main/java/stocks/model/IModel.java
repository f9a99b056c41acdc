package stocks.model;

import java.util.List;
import java.util.Map;

/**
 * Represents operations and calculations over the stock trading.
 */
public interface IModel {
  /**
   * This function will add the provided stocks in the particular stock.
   * @param stockSymbol denotes stock symbol
   * @param quantity denotes the quantity of stocks
   * @param date specifies the date of the quantity
   * @param portfolio new portfolio added
   */
  void addStocks(String stockSymbol, String quantity, String date,
                        Portfolio portfolio);

  /**
   * Returns total valuation stock for a particular date.
   * @param optionInputed denotes the type of the option.
   * @param provideddate specifies the date of the stock.
   * @param portfolio new portfolio added
   * @return total value of the portfolio on the given date
   */
  double getTotalValueOfPortfolioOnCertainDate(String optionInputed,
                                                      String provideddate,
                                                      Portfolio portfolio);


  /**
   * This method will load the portfolio of the specified portfolio name from specified csv
   * file path or url given by user.
   * @param userProvidedFilePathForPortfolio File path of the user
   * @param portfolio new portfolio added
   */
  void loadPortfolioUsingFilePath(String userProvidedFilePathForPortfolio,
                                         Portfolio portfolio);

  /**
   * This method will provide and view composition of portfolio of a particular user
   * only if he has loaded it or created/bought the stocks for it. Based on the date provided
   * by the user.
   * @param userProvidedPortfolioId User input from this respective stocks.
   * @param portfolio new portfolio added
   * @return Composition of portfolio
   */
  List<List<String>> viewCompositionOfCurrentPortfolio(String userProvidedPortfolioId,
                                                                 Portfolio portfolio);

  /**
   * This method is create a new portfolio with specified name in respective file if portfolion
   * is created using manual menu based option.
   * @param portfolioId denotes portfolio id.
   * @param portfolio new portfolio added
   */
  void createPortfolioIfCreatedManually(String portfolioId, Portfolio portfolio);

  /**
   * This method will check if the company exist in the currently loaded map.
   * @param stockSymbol denoted the stock symbol
   * @param portfolio new portfolio added
   */
  void validateIfCompanyExists(String stockSymbol, Portfolio portfolio);

  /**
   * This method will check if the portfolio already exists in the currently loaded map.
   * @param userProvidedPortfolioId denotes the user name of the portfolio
   * @param portfolio new portfolio added
   */
  void validateIfPortfolioAlreadyExists(String userProvidedPortfolioId, Portfolio portfolio);

  /**
   * This method will validate if the portfolio exist with them or not.
   * @param userProvidedPortfolioId denotes the user name of the portfolio
   * @param portfolio new portfolio added
   */
  void validateIfPortfolioDoesntExists(String userProvidedPortfolioId, Portfolio portfolio);

  /**
   * Generates the instance of the model.
   * @param portfolio new portfolio added
   * @return the portfolio
   */
  Portfolio getInstance(Portfolio portfolio);

  /**
   * Buys the stocks for the portfolio.
   * @param portfolioName name of the portfolio
   * @param ticker company ticker
   * @param stockQuantity number of stocks
   * @param date buying date
   * @param portfolio new portfolio added
   */
  void buyStocks(String portfolioName,
                        String ticker,
                        String stockQuantity,
                        String date,
                        Portfolio portfolio);

  /**
   * Sell the stocks of the portfolio.
   * @param portfolioName name of the portfolio
   * @param ticker ticker of the company trading
   * @param stockQuantity number of stocks
   * @param sellingDate the date of selling stocks
   * @param portfolio new portfolio added
   */
  void sellStocks(String portfolioName,
                         String ticker,
                         String stockQuantity,
                         String sellingDate,
                         Portfolio portfolio);

  /**
   * Returns the total invested money  till the certain date.
   * @param portfolioName name of the portfolio
   * @param date date of the trading
   * @param portfolio new portfolio added
   * @return the invested money of the stocks.
   */
  double getTotalMoneyInvestedOnCertainDate(String portfolioName,
                                                   String date,
                                                   Portfolio portfolio);

  /**
   * Keeps the track of the portfolio performance over the certain period of time.
   * @param startDate starting of the hsitory of the stocks
   * @param endDate ending of the stock
   * @param portfolioName name of the portfolio
   * @param portfolio new portfolio added
   * @return the performance of the portfolio over the period
   */
  Map<String, Double> getPortfolioPerformanceOvertime(String startDate,
                                                      String endDate,
                                                      String portfolioName, Portfolio portfolio);




}
