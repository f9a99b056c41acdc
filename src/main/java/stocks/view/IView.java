package stocks.view;

import java.awt.event.ActionListener;
import java.util.HashMap;

public interface IView {
  /**
   * Takes one ActionListener for the view's actions.
   */
  void setListener(ActionListener listener);

  void display();

  HashMap<String, String> getUserInputStringInfoMap();

  void displayPopup(String message, String title, String messageType);

  /**
   * Returns the portfolio name, the one input of the jobs that take only a name.
   */
  String getPortfolioName();

  void clearForm();
}
