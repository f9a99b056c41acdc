package stocks.model;

/**
 * An interface that represents flexible portfolio.
 * A {@code FlexiblePortfolio} can be modified by performing below actions on it :
 *    1. Buy and Sell stocks
 *    2. find the total money invested on it on a given date
 *    3. find total value of the portfolio on a given date
 *    4. find portfolio overtime performance on given start and end date.
 */
public interface FlexiblePortfolio {
  FlexiblePortfolio buyStocks(String tickerSymbol, int numberOfStocks, String date,
                                              String portfolioName);
  FlexiblePortfolio sellStocks(String tickerSymbol, int numberOfStocks, String date,
                                               String portfolioName);
  /**
   * Returns nothing, so the computed amount is not handed back to the caller.
   */
  void getTotalMoneyInvestedOnCertainDate(String date, String portfolioName);
  void getTotalValueOfPortfolioOnCertainDate(String endDate, String portfolioName);
  /**
   * The end date comes before the start date here, so callers must pass the later date first.
   */
  void getPortfolioPerformanceOvertime(String endDate, String startDate, String portfolioName);

}
