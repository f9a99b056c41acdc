package stocks.app;

import stocks.controller.UserControllerImpl;
import stocks.model.PortfolioDAO;
import stocks.model.PortfolioDAOImpl;
import stocks.view.PortfolioViewImpl;
import stocks.view.StockGuiViewImpl;

/**
 * The class provides the main entry point for starting the stock trading
 * application and allows the user to choose between a text-based interface and
 * a GUI.
 */
public class StocksApp {
  /**
   * Starts the stock trading application.
   *
   * @param args Command-line arguments. If the first one is "text" (ignoring
   *             case), the text view will be used; otherwise the GUI is used.
   */
  public static void main(String[] args) {
    // Only one DAO is created, and both views would share it.
    PortfolioDAO portfolioDAO = new PortfolioDAOImpl();

    PortfolioViewImpl portfolioViewImpl = null;
    StockGuiViewImpl stockGuiViewImpl = null;

    // The GUI is the default. Null or empty arguments, or a first argument other than "text" (any
    // case), select it.
    if (args == null || args.length == 0
            || !"text".equalsIgnoreCase(args[0])) {
      stockGuiViewImpl = new StockGuiViewImpl("StockAPP");
    } else {
      portfolioViewImpl = new PortfolioViewImpl(System.out);
    }

    // Exactly one view is non-null here. The controller gets both, with the unused one left null.
    UserControllerImpl userControllerImpl = new UserControllerImpl(
            portfolioViewImpl, stockGuiViewImpl,
            portfolioDAO, System.in);
    userControllerImpl.goStock();
  }
}
