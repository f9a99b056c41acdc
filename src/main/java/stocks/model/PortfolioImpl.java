package stocks.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A portfolio: its stock lots, and whether stocks can be sold from it (flexible) or not.
 */
public class PortfolioImpl {
  private final boolean flexible;
  private final List<Stock> stocks = new ArrayList<>();

  /**
   * Creates an empty portfolio.
   *
   * @param flexible true if stocks can be sold from it
   */
  public PortfolioImpl(boolean flexible) {
    this.flexible = flexible;
  }

  public boolean isFlexible() {
    return flexible;
  }

  public List<Stock> getStocks() {
    return stocks;
  }
}
