/*
 * Splits comma-separated text into rows of fields and writes portfolio rows to a CSV file named
 * after the portfolio in one folder. readFromPathProvidedByUser reads a file and passes its text
 * to readFromFile. writeTOFile joins each row with convertToFile and replaces the whole file.
 */
package stocks.model;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Reads and writes comma-separated text; each portfolio is a CSV file in one folder.
 */
public class CustomParserImpl implements CustomParserInterface, stocks.customParser.Parser {
  private final Path folder;

  /**
   * Creates a parser that writes portfolios into the given folder.
   *
   * @param folder the portfolio folder
   */
  public CustomParserImpl(String folder) {
    this.folder = Path.of(folder);
  }

  @Override
  public List<List<String>> readFromFile(String val) {
    List<List<String>> rows = new ArrayList<>();
    // \R splits on any kind of line break, and blank lines produce no row.
    for (String line : val.split("\\R")) {
      if (!line.isBlank()) {
        // The -1 limit keeps trailing empty fields, so "a,b," yields three fields, the last one
        // empty.
        rows.add(Arrays.asList(line.trim().split(",", -1)));
      }
    }
    return rows;
  }

  @Override
  public List<List<String>> readFromPathProvidedByUser(String userInputForFilePath) {
    try {
      return readFromFile(Files.readString(Path.of(userInputForFilePath)));
    } catch (IOException e) {
      throw new IllegalArgumentException("Cannot read " + userInputForFilePath);
    }
  }

  @Override
  public void writeTOFile(List<String[]> formatedData, String userProvidedPortfolioId) {
    try {
      // Creates the folder on the first save, so a missing folder is not an error here.
      Files.createDirectories(folder);
      Files.write(folder.resolve(userProvidedPortfolioId + ".csv"),
              formatedData.stream().map(this::convertToFile).collect(Collectors.toList()));
    } catch (IOException e) {
      throw new IllegalStateException("Cannot save portfolio " + userProvidedPortfolioId);
    }
  }

  @Override
  public String convertToFile(String[] rowdata) {
    return String.join(",", rowdata);
  }
}
