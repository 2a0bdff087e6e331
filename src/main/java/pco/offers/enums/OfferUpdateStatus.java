package pco.offers.enums;

/**
 * The status an offer card asks for when its action is taken.
 */
public enum OfferUpdateStatus {
    CANCELLED,
    DEFERRED
}
