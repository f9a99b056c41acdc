package stocks.model;

import java.util.Map;

/**
 * Defines a contract for investment strategies within a flexible investment model.
 * This interface extends from {@link IFlexible}, indicating that implementations
 * should be capable of dealing with flexible portfolio operations. Specifically,
 * it focuses on dollar cost averaging strategies which allow for periodic investments
 * into a portfolio according to a defined set of weights and investment schedule.
 */
public interface InvestmentStrategyInterface extends IFlexible {

  /**
   * Executes a dollar cost averaging strategy for a specified portfolio.
   * This method applies a fixed investment amount at regular intervals across
   * a defined period, using specified weights for various assets. It takes into
   * account a commission fee for each transaction.
   *
   * @param portfolioName the name of the portfolio for which the strategy will be applied
   * @param weights a map where keys are asset symbols and values are the respective weights
   * @param investmentAmount the total amount to invest in each interval
   * @param intervalDays the number of days between each investment
   * @param startDate the start date of the investment period
   * @param endDate the end date of the investment period
   * @param commission the commission fee for each transaction
   * @throws IllegalArgumentException if any parameter is invalid or the data is not provided
   */
  void dollarCostAveragingStrategy(String portfolioName, Map<String, Double> weights,
                                   double investmentAmount, int intervalDays, String startDate,
                                   String endDate, double commission) throws IllegalArgumentException;

}
