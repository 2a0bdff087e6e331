/*
 * Reads optional XML attributes into style sets for the market, discount, hard-discount and
 * default variants, then binds the bar to the banner view manager taken from the app component.
 * When applyStyling receives a UI config, it installs a new indeterminate drawable from that
 * config. It tints the drawable with the XML override color when one is set, and otherwise with
 * the theme color for the tint key chosen through updateFromStyleSet or setDrawableTint. Every
 * constructor mirrors the bar horizontally.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDProgressBar;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.pcxcore.LDAccessibilityUtil;

public class LDProgressBar extends ProgressBar implements ILDProgressBar {

    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;
    /**
     * Zero means no override is set. applyStyling treats zero or null as "use the theme tint", so
     * a bar built without attributes always falls back to the theme color.
     */
    private Integer overrideWidgetDrawableTintColor = 0;
    LDBannerViewManager bannerViewManager;

    public LDProgressBar(Context context) {
        super(context);
        // The manager must be assigned before init, because init ends by binding this view to it.
        bannerViewManager = LDApp.getAppComponent().getBannerViewManager();
        init(context, null);
    }

    public LDProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bannerViewManager = LDApp.getAppComponent().getBannerViewManager();
        init(context, attrs);
    }

    public LDProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bannerViewManager = LDApp.getAppComponent().getBannerViewManager();
        init(context, attrs);
    }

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

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);

            // This array is recycled only after the default style set has been built from it, so
            // it has to stay open through the whole attribute block.
            TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.LDProgressBar);

            if (types.hasValue(R.styleable.LDProgressBar_marketStyle)) {
                // Each variant attribute holds a style resource id. That style is resolved against
                // the same LDProgressBar styleable and parsed with false as the second argument,
                // while the default set below is parsed from the view's own attributes with true.
                // The nested array is recycled at once.
                TypedArray stylize = context.obtainStyledAttributes(types.getResourceId(R.styleable.LDProgressBar_marketStyle, -1), R.styleable.LDProgressBar);
                this.marketStyleSet = StyleSet.fromProgressBarStyleArray(stylize, false);
                stylize.recycle();
            }
            if (types.hasValue(R.styleable.LDProgressBar_discountStyle)) {
                TypedArray stylize = context.obtainStyledAttributes(types.getResourceId(R.styleable.LDProgressBar_discountStyle, -1), R.styleable.LDProgressBar);
                this.discountStyleSet = StyleSet.fromProgressBarStyleArray(stylize, false);
                stylize.recycle();
            }
            if (types.hasValue(R.styleable.LDProgressBar_hardDiscountStyle)) {
                TypedArray stylize = context.obtainStyledAttributes(types.getResourceId(R.styleable.LDProgressBar_hardDiscountStyle, -1), R.styleable.LDProgressBar);
                this.hardDiscountStyleSet = StyleSet.fromProgressBarStyleArray(stylize, false);
                stylize.recycle();
            }

            // FOR LDProgressBar Specific Stylings
            overrideWidgetDrawableTintColor = types.getColor(R.styleable.LDProgressBar_overrideDrawableTintColor, 0);


            this.defaultStyleSet = StyleSet.fromProgressBarStyleArray(types, true);
            types.recycle();
        } else {
            // Without attributes, as with a view built in code, accessibility setup is skipped and
            // only the default style set is filled. The variant sets stay null.
            this.defaultStyleSet = StyleSet.getDefaultProgressBarStyle();
        }

        // A scale of -1 on the X axis mirrors the view around its pivot, so progress is drawn in
        // the opposite horizontal direction.
        setScaleX(-1);
        // Binding comes after the style sets are filled in, so they are already in place when the
        // manager gets this widget.
        bannerViewManager.bind(this, this);
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
        // Only a non-null tint replaces the stored one. A style set without a tint keeps the
        // previous value.
        if (styleSet.getWidgetDrawableTint() != null) {
            drawableTint = styleSet.getWidgetDrawableTint();
        }

    }

    /**
     * This is a theme color key rather than a color, and it is resolved only in applyStyling. It
     * stays null until updateFromStyleSet or setDrawableTint sets it.
     */
    private ILDWidget.WidgetColor drawableTint;

    @Override
    /*
     * Handles Styling by both the Banner Manager and LDProgressBar Style Sets
     */
    public void applyStyling(IUiConfig theme) {
        // applyStyleSet runs before drawableTint is read below, so any tint it changes is used in
        // this same pass.
        applyStyleSet(theme);
        // A new drawable is fetched on every call. It takes the view's current drawing rect as
        // bounds before it replaces the old indeterminate drawable.
        Drawable d = ContextCompat.getDrawable(getContext(), theme.getIndeterminateProgressBarDrawable());
        if (d != null) {
            Rect bounds = new Rect();
            getDrawingRect(bounds);
            d.setBounds(bounds);
            setIndeterminateDrawable(d);


            // For example, an XML override of opaque red tints the bar red whatever the theme
            // says. With an override of 0, theme.getColor maps drawableTint to a color resource
            // id, and getContext().getColor turns that id into the actual color.
            if (overrideWidgetDrawableTintColor != null && overrideWidgetDrawableTintColor != 0) {
                d.setTint(overrideWidgetDrawableTintColor);
            } else {
                d.setTint(getContext().getColor(theme.getColor(drawableTint)));
            }
        }
        // The view is redrawn so the swapped drawable and its tint appear.
        invalidate();

    }

    @Override
    public void setWidgetState(ILDWidget.State state) {

    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }

    @Override
    public void setDrawableTint(ILDWidget.WidgetColor widgetColor) {
        this.drawableTint = widgetColor;
        // The new tint is only stored here. It reaches the drawable the next time applyStyling
        // runs.
        invalidateStyle();
    }

    @Override
    public void setShouldUseColorList(boolean useColorList) {

    }

    @Override
    public boolean getShouldUseColorList() {
        return false;
    }

    @Override
    public boolean getShouldUseStateList() {
        return false;
    }

    @Override
    public void setShouldUseStateList(boolean shouldUseStateList) {

    }
}
