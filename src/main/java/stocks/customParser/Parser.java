package stocks.customParser;

import java.util.List;

/**
 * An interface that provides various ways to work with custom formats of csv files.
 * This can help the client read the information and get the profit and loss details for
 * various dates along with the details of the stocks.
 */
public interface Parser {

  /**
   * Converts the string retrieved and returns the information as required.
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


}
