/*
 * Reformats the text on every change: it strips it with StringUtils.replaceAllNonNumbers, refills
 * the Editable with the result, and inserts the delimiter at each listed index the text has
 * reached. The editing flag stops the Editable changes made here from reformatting the text again
 * when they fire this watcher re-entrantly.
 */
package com.allelin.common.ui.textwatchers;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.allelin.common.util.LDLog;
import com.allelin.common.util.StringUtils;

import java.util.List;

/**
 * Strips the text down to its digits (keeping the ignored characters) and inserts the
 * delimiter at each of the given indexes that lies within the text.
 */
public class DelimiterInjectorTextWatcher implements TextWatcher {

    private final List<Integer> spaceIndexes;
    protected final String delimiter;
    protected String[] ignoreChars = new String[]{};

    private boolean editing = false;

    public DelimiterInjectorTextWatcher(List<Integer> indexes, String delimiter) {
        this.spaceIndexes = indexes;
        this.delimiter = delimiter;
    }

    public DelimiterInjectorTextWatcher(List<Integer> indexes, String delimiter, String... ignoreChars) {
        this.spaceIndexes = indexes;
        this.delimiter = delimiter;
        if (ignoreChars != null) {
            this.ignoreChars = ignoreChars;
        }
    }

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
        if (!editing) {
            // Clears all input filters on the Editable so that none of them can reject the append
            // or the inserts below; they are not set back afterwards.
            s.setFilters(new InputFilter[]{});
            editing = true;
            // Remove spacing char
            String orginalString = StringUtils.replaceAllNonNumbers(s.toString(), ignoreChars);

            s.clear();

            s.append(orginalString);

            // Indexes are positions in the growing result and must ascend. With 4, 9 and 14,
            // sixteen digits become "1234 5678 9012 3456", each insert shifting the later text
            // right by one.
            for (int index : spaceIndexes) {
                if (s.length() > index) {
                    s.insert(index, delimiter);
                }
            }
            LDLog.d(s.toString());
            editing = false;
        }
    }
}
