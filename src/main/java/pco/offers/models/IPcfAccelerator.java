package pco.offers.models;

/**
 * Extra points from paying with the bank card: a multiplier or a flat amount.
 */
public interface IPcfAccelerator {
    enum Type {
        MULTIPLIER,
        FLAT
    }

    Type getType();

    int getValue();
}
