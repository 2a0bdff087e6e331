/*
 * Holds an offer's detail block: allowDefer and allowReject back canBeDeferred and canBeRejected,
 * and the getters return the explanation object and the discovery, legal and long product texts
 * exactly as stored.
 */
package pco.offers.models;

public class PcoOfferDetail implements IPcoOfferDetail {

    private boolean allowDefer, allowReject;
    private PcoOfferExplanation offerExplanation;
    private String discoveryOfferCopy;
    private String legalText;
    private String productTextLong;

    @Override
    public boolean canBeDeferred() {
        return allowDefer;
    }

    @Override
    public boolean canBeRejected() {
        return allowReject;
    }

    @Override
    public PcoOfferExplanation getOfferExplanation() {
        return offerExplanation;
    }

    @Override
    public String getDiscoveryOfferCopy() {
        return discoveryOfferCopy;
    }

    @Override
    public String getLegalText() {
        return legalText;
    }

    @Override
    public String getProductTextLong() {
        return productTextLong;
    }
}
