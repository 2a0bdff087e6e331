package pco.offers.models;

/**
 * How far the member is towards an offer's goal, in visits or in cents.
 */
public interface IPcoOfferProgress {
    enum PcoOfferProgressUnit {
        VISITS,
        DOLLARS
    }

    PcoOfferProgressUnit getUnit();

    int getCurrent();

    int getGoal();
}
