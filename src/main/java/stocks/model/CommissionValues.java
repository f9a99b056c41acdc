package stocks.model;

/**
 * Enum for commission values; it currently declares no constants.
 */
public enum CommissionValues {

}
