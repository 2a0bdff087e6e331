package pco.offers.views;

/**
 * A card that holds an offer tile.
 */
public interface IOfferCard {
    BaseOfferTile getOfferTile();
}
