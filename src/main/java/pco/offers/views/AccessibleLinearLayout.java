/*
 * LinearLayout whose three constructors each call the superclass constructor first and then init,
 * so accessibility setup runs once per instance after construction, with the given attributes or
 * null from the context-only constructor.
 */
package pco.offers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pco.offers.utils.AccessibilityUtils;

public class AccessibleLinearLayout extends LinearLayout {
    public AccessibleLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AccessibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AccessibleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        AccessibilityUtils.configureAccessibility(context, this, attrs, null);
    }
}
