package stocks.model;

/**
 * Represents investment details for a stock.
 */
public class InvestmentDetails {
  /**
   * Plain holder with no validation. Until set, the amount is 0.0 and the date is null.
   */
  private double totalMoneyInvested;
  /**
   * The date is kept as a String. Its format is neither parsed nor checked here.
   */
  private String investmentDate;

  /**
   * Gets the total money invested in the stock.
   *
   * @return The total money invested.
   */
  public double getTotalMoneyInvested() {
    return totalMoneyInvested;
  }

  /**
   * Sets the total money invested in the stock.
   *
   * @param totalMoneyInvested The total money invested.
   */
  public void setTotalMoneyInvested(double totalMoneyInvested) {
    this.totalMoneyInvested = totalMoneyInvested;
  }

  /**
   * Gets the date of the investment.
   *
   * @return The investment date.
   */
  public String getInvestmentDate() {
    return investmentDate;
  }

  /**
   * Sets the date of the investment.
   *
   * @param investmentDate The investment date to set.
   */
  public void setInvestmentDate(String investmentDate) {
    this.investmentDate = investmentDate;
  }
}
