package pco.offers.models;

/**
 * The details page of an offer and what the member may do with it.
 */
public interface IPcoOfferDetail {
    boolean canBeDeferred();

    boolean canBeRejected();

    IPcoOfferExplanation getOfferExplanation();

    String getDiscoveryOfferCopy();

    String getLegalText();

    String getProductTextLong();
}
