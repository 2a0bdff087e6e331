/*
 * A text view subclass that adds no behaviour. Every constructor delegates to LDTextView, and init
 * is empty.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LDCheckedTextView extends LDTextView {

    public LDCheckedTextView(Context context) {
        super(context, null);
        init();
    }

    public LDCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public LDCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }
}
