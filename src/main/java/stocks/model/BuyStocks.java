package stocks.model;

/**
 * Represents the buying operation. All the buy operations can be implemented here.
 */
public class BuyStocks {

}
