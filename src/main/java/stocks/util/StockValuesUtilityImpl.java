package stocks.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stocks.model.APICustomInterface;
import stocks.model.CustomParserInterface;
import stocks.model.Stock;

/**
 * Gets stock prices from a daily-price API that answers a CSV series a symbol, newest row first:
 * timestamp,open,high,low,close,volume. The URL template (%s for the symbol) is the system
 * property stocks.api.url; unset, the public API with the key in stocks.api.key.
 */
public class StockValuesUtilityImpl implements StockValuesUtility, APICustomInterface {
  private static final String API_URL = "https://www.alphavantage.co/query?function=TIME_SERIES_DAILY"
          + "&outputsize=full&datatype=csv&symbol=%s&apikey=";
  private final String urlTemplate = System.getProperty("stocks.api.url",
          API_URL + System.getProperty("stocks.api.key", ""));
  private final Map<String, List<List<String>>> series = new HashMap<>();
  private final CustomParserInterface parser;

  /**
   * Creates the price source.
   *
   * @param parser parses the API's CSV text
   */
  public StockValuesUtilityImpl(CustomParserInterface parser) {
    this.parser = parser;
  }

  /**
   * Parses a date in yyyy-MM-dd form.
   *
   * @param date the date
   * @return the date
   * @throws IllegalArgumentException if it is not in that form
   */
  public static LocalDate parseDate(String date) {
    try {
      return LocalDate.parse(date);
    } catch (DateTimeParseException e) {
      throw new IllegalArgumentException("Date must be in yyyy-MM-dd form: " + date);
    }
  }

  /** The symbol's rows, newest first, without the header; fetched once. */
  private List<List<String>> rows(String symbol) {
    return series.computeIfAbsent(symbol, s -> {
      List<List<String>> rows = parser.readFromFile(
              fetchOutputStringFromURL(String.format(urlTemplate, s)));
      if (rows.size() < 2 || !"timestamp".equals(rows.get(0).get(0))) {
        throw new IllegalArgumentException("Unknown stock symbol: " + s);
      }
      return rows.subList(1, rows.size());
    });
  }

  @Override
  public double getStockPrice(String stockSymbol, String date) {
    parseDate(date);
    for (List<String> row : rows(stockSymbol)) {
      if (row.get(0).compareTo(date) <= 0) {
        return Double.parseDouble(row.get(4));
      }
    }
    throw new IllegalArgumentException("No price for " + stockSymbol + " on or before " + date);
  }

  @Override
  public double getStockPriceRealTime(String stockSymbol, String marketStatus) {
    return Double.parseDouble(rows(stockSymbol).get(0).get("open".equals(marketStatus) ? 1 : 4));
  }

  @Override
  public String getStockPricesRealTime(String stockSymbols) {
    StringBuilder prices = new StringBuilder();
    for (String symbol : stockSymbols.split(",")) {
      prices.append(symbol.trim()).append(": ")
              .append(fetchLatestStockPriceOfThisCompany(symbol.trim())).append('\n');
    }
    return prices.toString().trim();
  }

  @Override
  public Stock getStockDetails(Stock stock) throws IllegalArgumentException {
    stock.setPrice(getStockPrice(stock.getSymbol(), stock.getDate()));
    return stock;
  }

  @Override
  public Double fetchLatestStockPriceOfThisCompany(String companySymbol) {
    return getStockPriceRealTime(companySymbol, "close");
  }

  @Override
  public double getStockPriceAsOfCertainDate(String companySymbol, double numberOfStocks,
                                             String boughtDate) {
    return numberOfStocks * getStockPrice(companySymbol, boughtDate);
  }

  /** Returns the text at the URL, or "" where there is none (404). */
  @Override
  public String fetchOutputStringFromURL(String url) {
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (FileNotFoundException e) {
      return "";
    } catch (IOException e) {
      throw new IllegalStateException("Cannot fetch stock prices: " + e.getMessage());
    }
  }
}
