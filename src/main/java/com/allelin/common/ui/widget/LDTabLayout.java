/*
 * A tab bar whose tabs each carry an inflated custom view, and whose selected tab title is drawn
 * bold while the others are drawn regular. newTab gives every tab that custom view.
 * onAttachedToWindow binds the banner manager and listens for selection events until the view
 * detaches. applyStyling sets the background from the dark toolbar color and sets the indicator
 * color from the config.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding3.material.RxTabLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDBaseToolbar;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A themed TabLayout whose tabs use a custom view with a bold title for the selected tab.
 */

public class LDTabLayout extends TabLayout implements ILDWidget {

    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;

    LDBannerViewManager bannerManager = LDApp.getAppComponent().getBannerViewManager();

    /**
     * Instantiate a new LDTabLayout with context.
     * @param context context
     */
    public LDTabLayout(Context context) {
        super(context);
    }

    /**
     * Instantiate a new LDTabLayout with context and attributes.
     * @param context context
     * @param attrs attributes
     */
    public LDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiate a new LDTabLayout with context and attributes.
     * @param context context
     * @param attrs attributes
     * @param defStyleAttr theme
     */
    public LDTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    /**
     * Return a new custom tab instance.
     * @return new tab with the custom tab view
     */
    @NonNull
    @Override
    public Tab newTab() {
        Tab newTab = super.newTab();
        // Each tab gets its own inflated custom_tab view, which the selection handler later
        // searches for its title view.
        newTab.setCustomView(inflate(getContext(), R.layout.custom_tab, null));

        return newTab;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bannerManager.bind(this, this);

        // Attachment subscribes and detachment ends the subscription through takeUntil, so a view
        // that is attached again subscribes again and no subscription outlives the view.
        RxTabLayout.selectionEvents(this)
            .doOnNext(event -> {
                // Every event restyles all tabs rather than only the changed ones, so exactly the
                // tab that reports isSelected ends up bold.
                for (int tabIndex = 0; tabIndex < getTabCount(); tabIndex++) {
                    Tab tab = getTabAt(tabIndex);
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        // Each custom view must contain an LDTextView with id android.R.id.text1;
                        // tabs without a custom view are skipped.
                        LDTextView tabTitleView = customView.findViewById(android.R.id.text1);
                        tabTitleView.setTextStyle(tab.isSelected() ? ILDTextWidget.TextStyle.Bold : ILDTextWidget.TextStyle.Regular);
                        // The text style is only stored until invalidateStyle applies it again.
                        tabTitleView.invalidateStyle();
                    }
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(RxView.detaches(this))
            .subscribe();
    }

    /**
     * Widget state does not affect the tab bar.
     */
    @Override
    public void setWidgetState(State state) {

    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {

    }

    @Override
    public void applyStyling(IUiConfig uiConfig) {
        applyStyleSet(uiConfig);

        // The config returns color resource ids, which ContextCompat resolves to actual colors for
        // this context.
        int backgroundColor = uiConfig.getToolbarBackgroundColor(ILDBaseToolbar.ToolbarClass.Dark);
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));

        int indicatorColor = uiConfig.getTabIndicatorColor();
        setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), indicatorColor));
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerManager;
    }
}
