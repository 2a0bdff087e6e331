package pco.offers.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import pco.offers.utils.AccessibilityUtils;

/**
 * ConstraintLayout subclass whose constructors pass to the superclass and then call init; init hands this
 * view and its attributes to AccessibilityUtils.configureAccessibility with a null last argument.
 */
public class AccessibleConstraintLayout extends ConstraintLayout {
    public AccessibleConstraintLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AccessibleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AccessibleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        AccessibilityUtils.configureAccessibility(context, this, attrs, null);
    }
}
