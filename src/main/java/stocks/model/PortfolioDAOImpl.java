/*
 * Keeps every portfolio in a map keyed by name and rewrites that portfolio's whole CSV file after
 * each change. A portfolio is a list of dated lots, with sales stored as lots of negative
 * quantity. Value, cost basis and the shares available to sell all start from the lots dated on or
 * before a given date. Prices come from StockValuesUtilityImpl as the closing price on or before a
 * date. Refusals are thrown before the lot list changes.
 */
package stocks.model;

import java.io.File;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import stocks.util.StockValuesUtility;
import stocks.util.StockValuesUtilityImpl;

/**
 * Keeps the portfolios in memory and as CSV files in the folder that the system property
 * stocks.dir names (default "portfolios"), loading them when it is created.
 */
public class PortfolioDAOImpl implements PortfolioDAO {
  private static final String FLEXIBLE = "flexible";
  /**
   * Read once, when the DAO is created, so stocks.dir must be set before then. The parser and the
   * price source below are built from the fields above them in declaration order.
   */
  private final String folder = System.getProperty("stocks.dir", "portfolios");
  private final CustomParserInterface parser = new CustomParserImpl(folder);
  private final StockValuesUtility prices = new StockValuesUtilityImpl(parser);
  private final HashMap<String, PortfolioImpl> portfolios = new HashMap<>();

  /**
   * Loads the saved portfolios. Each file's first row is its kind, then a row a stock lot:
   * date, symbol, name, quantity, price.
   */
  public PortfolioDAOImpl() {
    // listFiles returns null when the folder does not exist; that case starts with no portfolios.
    File[] files = new File(folder).listFiles((dir, name) -> name.endsWith(".csv"));
    for (File file : files == null ? new File[0] : files) {
      List<List<String>> rows = parser.readFromPathProvidedByUser(file.getPath());
      // Any first field other than "flexible" loads the portfolio as inflexible.
      PortfolioImpl portfolio = new PortfolioImpl(FLEXIBLE.equals(rows.get(0).get(0)));
      for (List<String> row : rows.subList(1, rows.size())) {
        // File columns are date, symbol, name, quantity, price. The Stock constructor takes
        // symbol, name, quantity, date, price, hence the reordering.
        portfolio.getStocks().add(new Stock(row.get(1), row.get(2),
                Double.parseDouble(row.get(3)), row.get(0), Double.parseDouble(row.get(4))));
      }
      // The portfolio's name is the file name without ".csv", so f.csv loads as f.
      portfolios.put(file.getName().replaceAll("\\.csv$", ""), portfolio);
    }
  }

  private PortfolioImpl get(String portfolioName) {
    PortfolioImpl portfolio = portfolios.get(portfolioName);
    if (portfolio == null) {
      throw new IllegalArgumentException("No portfolio named " + portfolioName);
    }
    return portfolio;
  }

  private static void checkPositive(double value, String what) {
    // The negated test also refuses NaN, as well as zero and negative values.
    if (!(value > 0)) {
      throw new IllegalArgumentException(what + " must be greater than 0");
    }
  }

  /** The portfolio's lots dated on or before the date. */
  private List<Stock> lotsUntil(String portfolioName, String date) {
    // Called only to refuse a malformed date. Lot dates are then compared as yyyy-MM-dd text,
    // whose order matches date order.
    StockValuesUtilityImpl.parseDate(date);
    List<Stock> lots = new ArrayList<>();
    for (Stock stock : get(portfolioName).getStocks()) {
      if (stock.getDate().compareTo(date) <= 0) {
        lots.add(stock);
      }
    }
    return lots;
  }

  @Override
  public List<Stock> read(String portfolioName) {
    return get(portfolioName).getStocks();
  }

  @Override
  public HashMap<String, PortfolioImpl> getAllPortFolios() {
    return portfolios;
  }

  @Override
  public void save(PortfolioImpl portfolio, String portFolioName) {
    List<String[]> rows = new ArrayList<>();
    // The first row records the kind, which the constructor reads back when loading.
    rows.add(new String[]{portfolio.isFlexible() ? FLEXIBLE : "inflexible"});
    for (Stock s : portfolio.getStocks()) {
      rows.add(new String[]{s.getDate(), s.getSymbol(), s.getStockName(),
          String.valueOf(s.getQuantity()), String.valueOf(s.getPrice())});
    }
    parser.writeTOFile(rows, portFolioName);
  }

  private void create(String portFolioName, boolean flexible) {
    if (portFolioName == null || portFolioName.isBlank()) {
      throw new IllegalArgumentException("Portfolio name must not be empty");
    }
    if (portfolios.containsKey(portFolioName)) {
      throw new IllegalArgumentException("Portfolio " + portFolioName + " already exists");
    }
    portfolios.put(portFolioName, new PortfolioImpl(flexible));
    // Saved at once, so an empty portfolio exists on disk as a file holding only its kind row.
    save(portfolios.get(portFolioName), portFolioName);
  }

  @Override
  public void createPortfolio(String portFolioName) {
    create(portFolioName, false);
  }

  @Override
  public void createFlexiblePortfolio(String portFolioName) {
    create(portFolioName, true);
  }

  @Override
  public double getTotalValueOfPortfolio(String portFolioName, String date) {
    return calculateTotalValueOfPortfolio(portFolioName, date);
  }

  @Override
  public double calculateTotalValueOfPortfolio(String portFolioName, String date) {
    double total = 0;
    for (Stock stock : lotsUntil(portFolioName, date)) {
      // Every lot, sales included, is priced on the date asked rather than on its own date. With
      // 10 shares bought and 4 sold, the value on 2024-02-01 is 6 × 120 = 720.
      total += stock.getQuantity() * prices.getStockPrice(stock.getSymbol(), date);
    }
    return total;
  }

  @Override
  public void purchaseStocks(String portfolioName, String symbol, String stockName,
                             double quantity, String date) {
    PortfolioImpl portfolio = get(portfolioName);
    checkPositive(quantity, "Quantity");
    // The lot starts with price 0, and getStockDetails sets the closing price on or before its
    // date. An unknown symbol or a missing price throws before the lot is added.
    portfolio.getStocks().add(prices.getStockDetails(
            new Stock(symbol, stockName, quantity, date, 0)));
    save(portfolio, portfolioName);
  }

  @Override
  public double totalCostBasis(String portFolioName, String date)
          throws IllegalArgumentException {
    double cost = 0;
    for (Stock stock : lotsUntil(portFolioName, date)) {
      // Only buys count, each at its own price, and sales add nothing. Ten AAPL at 105 give 1050
      // both before and after selling 4.
      cost += stock.getQuantity() > 0 ? stock.getQuantity() * stock.getPrice() : 0;
    }
    return cost;
  }

  @Override
  public void sellStocks(String portfolioName, String symbol, String stockName, double quantity,
                         String date) {
    PortfolioImpl portfolio = get(portfolioName);
    if (!portfolio.isFlexible()) {
      throw new IllegalArgumentException("Stocks cannot be sold from inflexible portfolio "
              + portfolioName);
    }
    checkPositive(quantity, "Quantity");
    double held = 0;
    // Sums the net shares of the symbol up to the sale date, with sales counted as negative.
    // Buying 10 and then selling 4 leaves 6, so selling 7 on 2024-02-15 is refused.
    for (Stock stock : lotsUntil(portfolioName, date)) {
      held += stock.getSymbol().equals(symbol) ? stock.getQuantity() : 0;
    }
    if (quantity > held) {
      throw new IllegalArgumentException("Only " + held + " shares of " + symbol + " held on "
              + date);
    }
    portfolio.getStocks().add(prices.getStockDetails(
            new Stock(symbol, stockName, -quantity, date, 0)));
    save(portfolio, portfolioName);
  }

  @Override
  public int getPerformance(String portfolio, String startDate, String endDate) {
    double start = getTotalValueOfPortfolio(portfolio, startDate);
    // A start value of zero, as before the first purchase, would divide by zero, so it is refused.
    if (start == 0) {
      throw new IllegalArgumentException("Portfolio " + portfolio + " has no value on "
              + startDate);
    }
    // The cast truncates toward zero: going from 1050 to 1250 is 19.04 percent, reported as 19.
    return (int) ((getTotalValueOfPortfolio(portfolio, endDate) - start) * 100 / start);
  }

  @Override
  public void investFixedAmount(String portFolioName, String stockSymbol, double totalAmount,
                                String startDate, String endDate) {
    // Buys every weekday, stepping one day at a time from start to end. A span with no weekday in
    // it, such as a single weekend, is refused.
    dollarCostAveraging(portFolioName, stockSymbol, totalAmount, startDate, endDate, "daily", 1,
            "MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY");
  }

  @Override
  public void dollarCostAveraging(String portFolioName, String stockSymbol, double totalAmount,
                                  String startDate, String endDate, String frequency,
                                  int interval, String weekDays) {
    PortfolioImpl portfolio = get(portFolioName);
    checkPositive(totalAmount, "Amount");
    checkPositive(interval, "Interval");
    ChronoUnit unit = switch (frequency.toLowerCase()) {
      case "daily" -> ChronoUnit.DAYS;
      case "weekly" -> ChronoUnit.WEEKS;
      case "monthly" -> ChronoUnit.MONTHS;
      default -> throw new IllegalArgumentException("Frequency must be daily, weekly or monthly");
    };
    LocalDate start = StockValuesUtilityImpl.parseDate(startDate);
    LocalDate end = StockValuesUtilityImpl.parseDate(endDate);
    // Day names are upper-cased and stripped of spaces to match DayOfWeek names, so "monday,
    // FRIDAY" becomes MONDAY and FRIDAY.
    List<String> days = Arrays.asList(weekDays.toUpperCase().replace(" ", "").split(","));
    List<String> dates = new ArrayList<>();
    LocalDate date = start;
    // Each date is measured from start, not from the previous date. Monthly steps from 2024-01-31
    // therefore give 2024-02-29 and then 2024-03-31, instead of staying on the 29th.
    for (long step = 1; !date.isAfter(end); date = start.plus(interval * step++, unit)) {
      // A blank week-day list admits every stepped date.
      if (weekDays.isBlank() || days.contains(date.getDayOfWeek().name())) {
        dates.add(date.toString());
      }
    }
    if (dates.isEmpty()) {
      throw new IllegalArgumentException("No investment dates from " + startDate + " to "
              + endDate);
    }
    List<Stock> buys = new ArrayList<>();
    for (String day : dates) {
      double price = prices.getStockPrice(stockSymbol, day);
      // The amount is split evenly across the dates and divided by each day's price: 900 over
      // three dates is 300 each, or 1.5 shares at 200. The symbol also serves as the lot's name.
      buys.add(new Stock(stockSymbol, stockSymbol, totalAmount / dates.size() / price, day,
              price));
    }
    // All prices are fetched before any lot is added, so a missing price leaves the portfolio
    // unchanged.
    portfolio.getStocks().addAll(buys);
    save(portfolio, portFolioName);
  }
}
