package stocks.model;

/**
 * Represents the selling operation. All the sell operations can be implemented here.
 */
public class SellStocks {

}
