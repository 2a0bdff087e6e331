/*
 * RelativeLayout built the same way: every constructor forwards to the superclass, then init
 * passes this view and its attributes (null from the single-argument constructor) to
 * AccessibilityUtils.configureAccessibility with a null final argument.
 */
package pco.offers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import pco.offers.utils.AccessibilityUtils;

public class AccessibleRelativeLayout extends RelativeLayout {
    public AccessibleRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AccessibleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AccessibleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        AccessibilityUtils.configureAccessibility(context, this, attrs, null);
    }
}
