/*
 * Holds an offer's progress as a current count toward a goal; getUnit returns the units field
 * naming what both count.
 */
package pco.offers.models;

public class PcoOfferProgress implements IPcoOfferProgress {
    private int current;
    private int goal;
    private PcoOfferProgressUnit units;

    @Override
    public PcoOfferProgressUnit getUnit() {
        return units;
    }

    @Override
    public int getCurrent() {
        return current;
    }

    @Override
    public int getGoal() {
        return goal;
    }
}
