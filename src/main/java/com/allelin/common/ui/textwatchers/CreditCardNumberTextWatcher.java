/*
 * Spaces a card number at the given indexes, keeping "•" through the digit stripping, and after
 * that pass keeps the text only if it contains a "•".
 */
package com.allelin.common.ui.textwatchers;

import android.text.Editable;

import com.allelin.common.util.StringUtils;

import java.util.List;

public class CreditCardNumberTextWatcher extends DelimiterInjectorTextWatcher {

    public CreditCardNumberTextWatcher(List<Integer> spaceIndexes) {
        super(spaceIndexes, " ", "•");
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        // Clear the text when it contains none of the ignored characters
        if (StringUtils.replaceAllCharacters(s.toString(), ignoreChars).equals(s.toString())) {
            s.clear();
        }
    }
}
