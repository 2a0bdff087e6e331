/*
 * Turns the secondary progress transparent at construction and binds the rating bar to the banner
 * view manager. When applyStyling receives a UI config, it tints the progress and
 * progress-background layers with single-color lists built from the config's color resources. The
 * style-set getters only return their fields, and updateFromStyleSet ignores its argument.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;

import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;

import pco.offers.R;

public class LDRatingBar extends AppCompatRatingBar implements ILDWidget {

    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;
    /**
     * Field initializers run before any constructor body, so the manager already exists when init
     * binds to it.
     */
    private LDBannerViewManager<LDRatingBar, ILDWidget> bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    @Override
    public StyleSet getMarketStyleSet() {
        return this.marketStyleSet;
    }

    @Override
    public StyleSet getDiscountStyleSet() {
        return this.discountStyleSet;
    }

    @Override
    public StyleSet getHardDiscountStyleSet() {
        return this.hardDiscountStyleSet;
    }

    @Override
    public StyleSet getDefaultStyleSet() {
        return this.defaultStyleSet;
    }

    @Override
    public StyleSet getSnsStyleSet() {
        return this.snsStyleSet;
    }

    public LDRatingBar(Context context) {
        super(context);
        init();
    }

    public LDRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LDRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A ColorStateList with a single empty state set matches every state, so the transparent
        // color applies whatever state the bar is in.
        setSecondaryProgressTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ContextCompat.getColor(getContext(), R.color.transparent)}));
        bannerViewManager.bind(this, this);
    }

    @Override
    public void setWidgetState(ILDWidget.State state) {
        // Widget states are not supported here, so any caller that sets one gets this exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {

    }

    @Override
    public void applyStyling(IUiConfig config) {

        // The config supplies color resource ids, and ContextCompat.getColor resolves them to
        // colors for this context.
        ColorStateList progressTint = new ColorStateList(new int[][]{new int[0]}, new int[]{ContextCompat.getColor(getContext(), config.getRatingBarProgressTintColor())});
        ColorStateList progressTintBackground = new ColorStateList(new int[][]{new int[0]}, new int[]{ContextCompat.getColor(getContext(), config.getRatingBarProgressBackgroundTintColor())});
        setProgressTintList(progressTint);
        setProgressBackgroundTintList(progressTintBackground);
    }
}
