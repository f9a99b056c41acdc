package stocks.model;

/**
 * One lot of a stock bought or sold on a date; a sale has a negative quantity.
 */
public class Stock {
  private final String symbol;
  private final String stockName;
  private final double quantity;
  private final String date;
  private double price;

  /**
   * Creates a lot.
   *
   * @param symbol    the stock symbol
   * @param stockName the stock name
   * @param quantity  shares bought, or minus the shares sold
   * @param date      the date, in yyyy-MM-dd form
   * @param price     the price of one share on that date
   */
  public Stock(String symbol, String stockName, double quantity, String date, double price) {
    this.symbol = symbol;
    this.stockName = stockName;
    this.quantity = quantity;
    this.date = date;
    this.price = price;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getStockName() {
    return stockName;
  }

  public double getQuantity() {
    return quantity;
  }

  public String getDate() {
    return date;
  }

  public double getPrice() {
    return price;
  }

  public void setPrice(double price) {
    this.price = price;
  }
}
