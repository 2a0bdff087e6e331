package pco.offers.models;

/**
 * What an offer gives. Money values are in cents.
 */
public interface IPcoOfferReward {
    enum PcoRewardUnit {
        POINTS,
        DOLLARS_OFF,
        DOLLARS_FLAT,
        PERCENT_OFF,
        POINTS_MULTIPLIER
    }

    String getRewardText();

    int getValue();

    PcoRewardUnit getUnits();

    IPcfAccelerator getPcfAccelerator();
}
