package stocks.controller;

/**
 * The UserController interface defines the contract for controlling user interactions
 * in the stock trading program.
 * Implementations of this interface are responsible for managing user input and
 * displaying output.
 */
public interface UserController {

  /**
   * This starts the functionality of the stock.
   *
   */
  void goStock();
}
