/*
 * Builds a Swing window from the controller's JOBS table. Each job gets one button carrying its
 * action command, and each distinct input name gets one labelled text field, shared by every job
 * that uses it. The controller registers as listener, reads the fields as a name-to-text map,
 * shows the answer in a dialog and clears the fields after a successful job.
 */
package stocks.view;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import stocks.controller.UserControllerImpl;

/**
 * The window: a labelled text field for each input and a button for each job.
 */
public class StockGuiViewImpl extends JFrame implements IView {
  /**
   * Insertion order keeps the form's rows in the order the inputs first appear in JOBS.
   */
  private final Map<String, JTextField> fields = new LinkedHashMap<>();
  private final List<JButton> buttons = new ArrayList<>();

  /**
   * Builds the window.
   *
   * @param title the window's title
   */
  public StockGuiViewImpl(String title) {
    super(title);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    // Zero rows lets the grid grow as needed; each row holds a label and its field.
    JPanel form = new JPanel(new GridLayout(0, 2));
    JPanel actions = new JPanel(new GridLayout(0, 3));
    for (String[] job : UserControllerImpl.JOBS) {
      JButton button = new JButton(job[1]);
      button.setActionCommand(job[0]);
      buttons.add(button);
      actions.add(button);
      for (int i = 2; i < job.length; i++) {
        // An input named by several jobs, such as portfolio, gets a single field.
        if (!fields.containsKey(job[i])) {
          fields.put(job[i], new JTextField(20));
          form.add(new JLabel(job[i]));
          form.add(fields.get(job[i]));
        }
      }
    }
    add(form, BorderLayout.NORTH);
    add(actions, BorderLayout.SOUTH);
    pack();
  }

  @Override
  public void setListener(ActionListener listener) {
    buttons.forEach(button -> button.addActionListener(listener));
  }

  @Override
  public void display() {
    setLocationRelativeTo(null);
    setVisible(true);
  }

  @Override
  public HashMap<String, String> getUserInputStringInfoMap() {
    HashMap<String, String> input = new HashMap<>();
    // Builds a new map on each call, filled with the trimmed text of every field.
    fields.forEach((name, field) -> input.put(name, field.getText().trim()));
    return input;
  }

  @Override
  public void displayPopup(String message, String title, String messageType) {
    JOptionPane.showMessageDialog(this, message, title, "error".equals(messageType)
            ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
  }

  @Override
  public String getPortfolioName() {
    return fields.get("portfolio").getText().trim();
  }

  @Override
  public void clearForm() {
    fields.values().forEach(field -> field.setText(""));
  }
}
