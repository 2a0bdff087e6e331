/*
 * Lets a text component apply its view's string replacements to a spannable. The default method
 * fills in any missing text class or text style on each replacement's attribute set, using the
 * view's own values. It then passes the spannable to StringReplacementUtils.replaceText, which
 * edits it in place.
 */
package com.allelin.common.util.stringreplacement;

import android.content.Context;
import android.text.SpannableStringBuilder;

public interface IStringReplacementTransformationMethod {

    IStringReplacementView getStringReplacementView();

    Context getContext();

    default void applyStringReplacementTransformation(SpannableStringBuilder spannable){
        // A null array means there is nothing to replace, and the spannable is left as it is.
        if(getStringReplacementView().getStringReplacements() == null){
            return;
        }

        for (StringReplacementUtils.StringReplacement stringReplacement : getStringReplacementView().getStringReplacements()) {
            TextAttributeSet textAttributeSet = stringReplacement.getAttributeSet();
            // Replacements without an attribute set get no defaults and are later inserted with no
            // styling.
            if(stringReplacement.getAttributeSet() != null){
                // Only unset values are filled. They are written into the replacement's own
                // attribute set, so they stay for every later use of that replacement.
                if(textAttributeSet.getTextClass() == null){
                    textAttributeSet.setTextClass(getStringReplacementView().getTextClass());
                }

                if(textAttributeSet.getTextStyle() == null){
                    textAttributeSet.setTextStyle(getStringReplacementView().getTextStyle());
                }
            }
        }

        StringReplacementUtils.replaceText(getContext(), spannable, getStringReplacementView().getStringReplacements());
    }
}
