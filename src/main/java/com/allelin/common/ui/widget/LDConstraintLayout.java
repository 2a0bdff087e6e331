/*
 * A constraint layout whose background colour comes from a layout class chosen by its style sets.
 * The constructor reads a default style set and optional overlays from XML, or uses a built-in
 * default, then registers with the banner view manager. updateFromStyleSet records the layout
 * class, and applyStyling turns it into a background colour.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.accessibility.AccessibleConstraintLayout;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDConstraintLayout;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;

public class LDConstraintLayout extends AccessibleConstraintLayout implements ILDConstraintLayout {
    /**
     * Initialized before the three-argument constructor body runs, so it is ready for the bind
     * call at its end.
     */
    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    /**
     * Stays null until a style set provides a class, and is passed to the config as it is.
     */
    private ILDConstraintLayout.LayoutClass _layoutClass;

    private StyleSet defaultStyleSet;
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet snsStyleSet;

    @Override
    public StyleSet getMarketStyleSet() {
        return marketStyleSet;
    }

    @Override
    public StyleSet getDiscountStyleSet() {
        return discountStyleSet;
    }

    @Override
    public StyleSet getHardDiscountStyleSet() {
        return hardDiscountStyleSet;
    }

    @Override
    public StyleSet getDefaultStyleSet() {
        return defaultStyleSet;
    }

    @Override
    public StyleSet getSnsStyleSet() {
        return snsStyleSet;
    }

    /**
     * Both shorter constructors chain to the three-argument one, with null attrs and defStyle 0 as
     * needed.
     */
    public LDConstraintLayout(Context context) {
        this(context, null);
    }

    public LDConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LDConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray;
        if (attrs != null) {
            // Each overlay is read from its referenced style resource with the same
            // LDConstraintLayout styleable. The default set comes from the view's own attributes
            // (flag true).
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.LDConstraintLayout);

            if (typedArray.hasValue(R.styleable.LDConstraintLayout_marketStyle)) {
                TypedArray overlayAttr = context.obtainStyledAttributes(typedArray.getResourceId(
                        R.styleable.LDConstraintLayout_marketStyle, -1), R.styleable.LDConstraintLayout);
                marketStyleSet = StyleSet.fromConstraintLayoutStyleArray(overlayAttr, false);
                overlayAttr.recycle();
            }

            if (typedArray.hasValue(R.styleable.LDConstraintLayout_discountStyle)) {
                TypedArray overlayAttr = context.obtainStyledAttributes(typedArray.getResourceId(
                        R.styleable.LDConstraintLayout_discountStyle, -1), R.styleable.LDConstraintLayout);
                discountStyleSet = StyleSet.fromConstraintLayoutStyleArray(overlayAttr, false);
                overlayAttr.recycle();
            }
            if (typedArray.hasValue(R.styleable.LDConstraintLayout_hardDiscountStyle)) {
                TypedArray overlayAttr = context.obtainStyledAttributes(typedArray.getResourceId(
                        R.styleable.LDConstraintLayout_hardDiscountStyle, -1), R.styleable.LDConstraintLayout);
                hardDiscountStyleSet = StyleSet.fromConstraintLayoutStyleArray(overlayAttr, false);
                overlayAttr.recycle();
            }

            defaultStyleSet = StyleSet.fromConstraintLayoutStyleArray(typedArray, true);
            typedArray.recycle();
        } else {
            defaultStyleSet = StyleSet.getDefaultConstraintLayoutStyle();
        }

        bannerViewManager.bind(this, this);
    }

    @Override
    public void setWidgetState(ILDWidget.State state) {
        // Widget states are not supported, so any caller that sets a state on this layout gets an
        // exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyStyling(IUiConfig uiConfig) {
        applyStyleSet(uiConfig);
        // The colour reflects the layout class current after applyStyleSet has run.
        this.setBackgroundColor(ContextCompat.getColor(getContext(), uiConfig.getColorForConstraintLayoutClass(_layoutClass)));
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
        // A null class in the style set keeps the previous one.
        ILDConstraintLayout.LayoutClass layoutClass = styleSet.getWidgetConstraintLayoutClass();
        if (layoutClass != null) {
            this._layoutClass = styleSet.getWidgetConstraintLayoutClass();
        }
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return this.bannerViewManager;
    }
}
