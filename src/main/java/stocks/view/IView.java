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
   * Returns input as one String, unlike the map form above.
   */
  String getUserInputStringInfoMap1();

  void clearForm();
}
