/*
 * Keeps an expiry date in MM/YY form: it adds a slash after the second character once more than
 * two digits have been entered, and removes it when the digit count falls back to two or fewer.
 */
package com.allelin.common.ui.textwatchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.allelin.common.util.StringUtils;

/**
 * Text Watcher that enforces the MM/YY format
 */
public class CreditCardExpiryDateTextWatcher implements TextWatcher {

    private final int delimiterPosition = 2;
    private final String delimiter = "/";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //no op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //no op
    }

    @Override
    public void afterTextChanged(Editable s) {

        boolean isEnough = StringUtils.replaceAllNonNumbers(s.toString()).length() > delimiterPosition;
        boolean hasDelimiter = s.toString().contains(delimiter);

        // The insert and replace calls fire this method again. On that pass the text already
        // agrees with its digit count, so nothing changes and the recursion stops. For example,
        // typing "123" becomes "12/3".
        if (isEnough && !hasDelimiter) {
            s.insert(delimiterPosition, delimiter);
        } else if (!isEnough && hasDelimiter) {
            int delPos = s.toString().indexOf(delimiter);
            s.replace(delPos, delPos + 1, "");
        }
    }
}
