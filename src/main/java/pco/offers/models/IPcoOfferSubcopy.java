package pco.offers.models;

/**
 * The short value line under an offer, in dollars or percent.
 */
public interface IPcoOfferSubcopy {
    enum Unit {
        DOLLARS,
        PERCENT
    }

    int getValue();

    Unit getUnit();

    String getUnitString();
}
