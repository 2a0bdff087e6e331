package pco.offers.utils.stringReplacement;

import android.text.SpannableStringBuilder;

/**
 * What a key in a text is replaced with, and the attributes the replacement is styled with
 * (null for none).
 */
public interface IStringReplacement {
    SpannableStringBuilder getReplacementString();

    TextAttributeSet getAttributeSet();
}
