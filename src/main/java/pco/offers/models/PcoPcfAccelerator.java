/*
 * Turns an accelerator's type and value into styled reward text. A template string is built from a
 * fixed prefix, an image placeholder and a type-specific resource string.
 * PcoStringUtils.replaceText then swaps those placeholders for the formatted value and a small
 * card drawable, using a map keyed by the same resource strings.
 */
package pco.offers.models;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.HashMap;

import pco.offers.R;
import pco.offers.utils.stringReplacement.ImageReplacement;
import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.utils.stringReplacement.TextAttributeSet;
import pco.offers.utils.stringReplacement.TextReplacement;

public class PcoPcfAccelerator implements IPcfAccelerator {

    private Type type;
    private int value;

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null when the accelerator or its type is missing. Otherwise the template and the
     * replacements map must use the same resource keys, or a placeholder stays unreplaced.
     */
    public static SpannableStringBuilder getFormattedText(IPcfAccelerator accelerator, Context context) {

        if (accelerator == null || accelerator.getType() == null) {
            return null;
        }

        HashMap replacements = new HashMap<>();

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(" + ");

        // The image placeholder is the key_image resource wrapped in braces, and it sits between
        // the " + " prefix and a space.
        stringBuilder.append("{");
        stringBuilder.append(context.getString(R.string.key_image));
        stringBuilder.append("}");

        stringBuilder.append(" ");

        // A type matching neither case appends no reward text and registers no value replacement,
        // so only the prefix and image remain.
        switch (accelerator.getType()) {
            case MULTIPLIER:

                stringBuilder.append(context.getString(R.string.offers_reward_multiplied_points));

                String valueFormatted = PcoStringUtils.formatNumber(accelerator.getValue());

                TextReplacement stringReplacement = new TextReplacement(valueFormatted, new TextAttributeSet());

                replacements.put(context.getString(R.string.key_value), stringReplacement);

                break;
            case FLAT:

                stringBuilder.append(context.getString(R.string.offers_reward_points));

                valueFormatted = PcoStringUtils.formatNumber(accelerator.getValue());

                stringReplacement = new TextReplacement("" + valueFormatted, new TextAttributeSet());

                replacements.put(context.getString(R.string.key_value), stringReplacement);
                break;

        }

        // Registered after the switch, so every non-null result carries the card image.
        ImageReplacement imageReplacement = new ImageReplacement(context, R.drawable.ic_pcf_card_grey_small);

        replacements.put(context.getString(R.string.key_image), imageReplacement);

        return PcoStringUtils.replaceText(
                context,
                stringBuilder.toString(),
                replacements
        );
    }
}
