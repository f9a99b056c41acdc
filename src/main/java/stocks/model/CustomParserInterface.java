package stocks.model;

import java.util.List;

/**
 * An interface that provides various ways to work with custom formats of csv files.
 * This can help the client read the information and get the profit and loss details for
 * various dates along with the details of the stocks.
 */
public interface CustomParserInterface {

  /**
   * Accepts the value of the stock as the input.
   *
   * @param val Accepts the value of the stock as the input.
   * @return a list<strings> that is formed.
   */
  List<List<String>> readFromFile(String val);


  /**
   * This method will read the path provided to a file by the user and return the contents
   * of that respective file.
   *
   * @param userInputForFilePath path inputted by the user for reading
   * @return list of stock trade information
   */
  List<List<String>> readFromPathProvidedByUser(String userInputForFilePath);

  /**
   * This method will write the contents of a list of portfolio composition to a text file.
   *
   * @param formatedData            stock trade data which needs to be written in file
   * @param userProvidedPortfolioId id of the portfolio where to store the data
   */
  void writeTOFile(List<String[]> formatedData, String userProvidedPortfolioId);

  /**
   * Formats each row to add comma separated value, needed for CSV format.
   *
   * @param rowdata string array containing stock trade information
   * @return single row of stock trade information
   */
  String convertToFile(String[] rowdata);


}
