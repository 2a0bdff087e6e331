/*
 * Holds a subcopy value and its unit; getUnitString maps DOLLARS to "$", PERCENT to "%" and any
 * other unit to an empty string, leaving the caller to place the symbol next to the value.
 */
package pco.offers.models;

public class PcoOfferSubcopy implements IPcoOfferSubcopy {

    private int value;
    private Unit units;

    public int getValue() {
        return value;
    }

    public Unit getUnit() {
        return units;
    }

    @Override
    public String getUnitString() {
        String offerSubcopyUnit = "";
        Unit offerSubcopyEnumUnit = getUnit();
        switch (offerSubcopyEnumUnit) {
            case DOLLARS: {
                offerSubcopyUnit = "$";
                break;
            }
            case PERCENT:
                offerSubcopyUnit = "%";
                break;
            default:
                break;
        }
        return offerSubcopyUnit;
    }
}
