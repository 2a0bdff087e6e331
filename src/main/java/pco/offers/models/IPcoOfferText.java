package pco.offers.models;

/**
 * The qualification wording of an offer around its threshold, and the product it is for.
 */
public interface IPcoOfferText {
    enum QualificationUnit {
        UNITS,
        DOLLARS,
        POINTS
    }

    String getQualificationTextPart1();

    int getQualificationThreshold();

    QualificationUnit getQualificationThresholdUnits();

    String getQualificationTextPart2();

    String getProductText();
}
