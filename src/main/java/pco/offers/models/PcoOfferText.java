/*
 * Holds the pieces of an offer's qualifying sentence and assembles them into styled text.
 * getFormattedText concatenates the first qualification part, a unit-specific threshold template,
 * the second part and a product placeholder into one template string. While doing so it collects
 * each placeholder's replacement in a map, and PcoStringUtils.replaceText then substitutes them.
 */
package pco.offers.models;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.HashMap;

import pco.offers.R;
import pco.offers.utils.stringReplacement.IStringReplacement;
import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.utils.stringReplacement.TextAttributeSet;
import pco.offers.utils.stringReplacement.TextReplacement;
import pco.offers.utils.stringReplacement.TypefaceCache;

public class PcoOfferText implements IPcoOfferText {
    private String qualificationTextPart1;
    private int qualificationThreshold;
    private QualificationUnit qualificationThresholdUnits;
    private String qualificationTextPart2;
    private String productText;

    public String getQualificationTextPart1() {
        return qualificationTextPart1;
    }

    public int getQualificationThreshold() {
        return qualificationThreshold;
    }

    public QualificationUnit getQualificationThresholdUnits() {
        return qualificationThresholdUnits;
    }

    public String getQualificationTextPart2() {
        return qualificationTextPart2;
    }

    public String getProductText() {
        return productText;
    }


    public static SpannableStringBuilder getFormattedText(IPcoOfferText offerText, Context context) {
        StringBuilder offerTextSB = new StringBuilder();

        String productKey = context.getResources().getString(R.string.key_product);
        HashMap<String, IStringReplacement> replacements = new HashMap<>();

        // Each optional part carries its own separating space, so absent parts add nothing: part1
        // gets a trailing space and part2 a leading one.
        offerTextSB.append(offerText.getQualificationTextPart1() == null ? "" : offerText.getQualificationTextPart1() + " ");
        if (offerText.getQualificationThresholdUnits() != null) {
            switch (offerText.getQualificationThresholdUnits()) {
                // UNITS passes the threshold to formatNumber as a count, while DOLLARS below
                // treats it as cents.
                case UNITS:
                    offerTextSB.append(context.getString(R.string.value_threshold_dollars));
                    replacements.put(context.getString(R.string.key_value), new TextReplacement(PcoStringUtils.formatNumber(offerText.getQualificationThreshold()), new TextAttributeSet()));
                    break;
                case DOLLARS:
                    offerTextSB.append(context.getString(R.string.value_threshold_dollars));
                    // Cents to dollars: 2500 becomes 25.0, and the cast before dividing keeps 1999
                    // as 19.99 rather than 19. Here false is passed to formatCurrency, where the
                    // reward text passes true.
                    int qualificationThresholdCents = offerText.getQualificationThreshold();
                    double qualificationThresholdDollars = (double) qualificationThresholdCents / 100;
                    replacements.put(context.getString(R.string.key_value), new TextReplacement(PcoStringUtils.formatCurrency(qualificationThresholdDollars, false), new TextAttributeSet()));
                    break;
                // POINTS uses a different template and registers its value under key_points
                // instead of key_value.
                case POINTS:
                    offerTextSB.append(context.getString(R.string.account_landing_points_value));
                    replacements.put(context.getString(R.string.key_points), new TextReplacement(PcoStringUtils.formatNumber(offerText.getQualificationThreshold()), new TextAttributeSet()));
                    break;
            }
        }

        offerTextSB.append(offerText.getQualificationTextPart2() == null ? "" : " " + offerText.getQualificationTextPart2());

        if (offerText.getProductText() != null) {
            // A space precedes the product only when earlier text exists, so a product-only offer
            // starts directly with it.
            if (offerTextSB.length() > 0) {
                offerTextSB.append(" ");
            }
            // The product placeholder is written as the key_product string inside braces, the form
            // replaceText substitutes, and only this replacement gets the NoirSemibold font; the
            // trailing space stays in the result.
            offerTextSB.append("{");
            offerTextSB.append(productKey);
            offerTextSB.append("} ");
            replacements.put(productKey, new TextReplacement(offerText.getProductText(), new TextAttributeSet.Builder(context).font(TypefaceCache.Font.NoirSemibold, false).build()));
        }

        return PcoStringUtils.replaceText(context, offerTextSB.toString(), replacements);
    }

}
