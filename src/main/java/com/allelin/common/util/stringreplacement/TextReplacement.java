/*
 * A plain IStringReplacement that holds a replacement text and an optional attribute set, both
 * fixed at construction.
 */
package com.allelin.common.util.stringreplacement;

import android.text.SpannableStringBuilder;

public class TextReplacement implements IStringReplacement {
    CharSequence text;
    TextAttributeSet attributes;

    /**
     * Without attributes, the inserted text gets no spans.
     */
    public TextReplacement(CharSequence text) {
        this.text = text;
        this.attributes = null;
    }
    
    public TextReplacement(CharSequence text, TextAttributeSet attributes) {
        this.text = text;
        this.attributes = attributes;
    }

    /**
     * Builds a new builder on each call, so callers who change it never alter the stored text.
     */
    @Override
    public SpannableStringBuilder getReplacementString() {
        return new SpannableStringBuilder(text);
    }

    @Override
    public TextAttributeSet getAttributeSet() {
        return attributes;
    }
}
