package pco.offers.views;

/**
 * An offer tile whose background the card around it can colour.
 */
public interface IOfferTile {
    void setLayoutBackgroundColor(int color);
}
