/*
 * Supplies fixed text, with optional attributes, for a placeholder token. Each
 * getReplacementString call wraps the text in a new SpannableStringBuilder, which keeps any spans
 * the text already carried.
 */
package pco.offers.utils.stringReplacement;

import android.text.SpannableStringBuilder;

/**
 * USed to replace place holder text
 */
public class TextReplacement implements IStringReplacement {
    CharSequence text;
    TextAttributeSet attributes;
    public TextReplacement( CharSequence text ){
        this.text = text;
        this.attributes = null;
    }
    public TextReplacement( CharSequence text, TextAttributeSet attributes ){
        this.text = text;
        this.attributes = attributes;
    }

    @Override
    public SpannableStringBuilder getReplacementString() {
        return new SpannableStringBuilder(text);
    }

    @Override
    public TextAttributeSet getAttributeSet() {
        return attributes;
    }
}
