package pco.offers.models;

public interface IPcoOfferExplanation {
    String getTitleText();

    String getBodyText();
}
