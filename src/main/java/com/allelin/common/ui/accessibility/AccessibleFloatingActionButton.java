/*
 * A FloatingActionButton that runs the shared accessibility setup once from each constructor,
 * passing the XML attributes when inflated and null when built in code.
 */
package com.allelin.common.ui.accessibility;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pco.offers.utils.AccessibilityUtils;

public class AccessibleFloatingActionButton extends FloatingActionButton {

    public AccessibleFloatingActionButton(Context context) {
        super(context);
        init(context, null);
    }

    public AccessibleFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AccessibleFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Public, unlike the layouts' init, so calling it again reapplies the setup; the last argument
     * here is always null.
     */
    public void init(Context context, AttributeSet attrs) {
        AccessibilityUtils.configureAccessibility(context, this, attrs, null);
    }

}
