/*
 * Holds the title and body text of an offer explanation behind plain getters.
 */
package pco.offers.models;

public class PcoOfferExplanation implements IPcoOfferExplanation {
    private String titleText;
    private String bodyText;

    public String getTitleText() {
        return titleText;
    }

    public String getBodyText() {
        return bodyText;
    }
}
