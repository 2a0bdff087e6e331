/*
 * A RelativeLayout that applies the shared accessibility setup from each constructor, with null
 * attributes when built in code.
 */
package com.allelin.common.ui.accessibility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import pco.offers.utils.AccessibilityUtils;

public class AccessibleRelativeLayout extends RelativeLayout {

    public AccessibleRelativeLayout(Context context) {
        // To enable programmatic UI building
        super(context);
        init(context, null);
    }

    public AccessibleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AccessibleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The final argument is passed as null in every call shown.
        AccessibilityUtils.configureAccessibility(context, this, attrs, null);
    }

}
