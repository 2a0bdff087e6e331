/*
 * Supplies the replacement text and optional style attributes for one keyed placeholder.
 */
package com.allelin.common.util.stringreplacement;

import android.text.SpannableStringBuilder;

public interface IStringReplacement {

    SpannableStringBuilder getReplacementString();

    TextAttributeSet getAttributeSet();
}
