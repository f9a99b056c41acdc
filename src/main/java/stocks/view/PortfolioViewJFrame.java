/*
 * Declares a portfolio view contract: accept a Features handler, then show input panels or
 * messages.
 */
package stocks.view;

import stocks.Features;

public interface PortfolioViewJFrame {

  void addFeatures(Features features);

  void showDisplayPanelToEnterPortfolioName();

  void showDialogue(String message);

  void showDisplayPanelToEnterBuyInfo();

  void showDisplayPanelToEnterSellInfo();

}
