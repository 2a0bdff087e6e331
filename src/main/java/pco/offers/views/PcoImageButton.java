/*
 * Image button that, whichever constructor is used, runs init to pass the context, itself and its
 * XML attributes to AccessibilityUtils.configureAccessibility; when built from code the attributes
 * passed are null, and the last argument is always null.
 */
package pco.offers.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import pco.offers.utils.AccessibilityUtils;

public class PcoImageButton extends AppCompatImageButton {
    public PcoImageButton(Context context) {
        super(context);
        init(context, null);

    }

    public PcoImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PcoImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs){
        AccessibilityUtils.configureAccessibility(context, this, attrs, null);

    }
}
