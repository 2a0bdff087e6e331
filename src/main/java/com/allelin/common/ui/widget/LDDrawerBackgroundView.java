/*
 * A plain view that paints the navigation drawer background. Its colour is chosen by the config
 * for the view's section, which is read from XML or set in code. It registers with the banner view
 * manager but ignores style sets and widget states. No style set field is assigned, so every style
 * set getter returns null.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDDrawerBackgroundView;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;

public class LDDrawerBackgroundView extends View implements ILDDrawerBackgroundView {
    /**
     * Null when the view is built without attrs, until setSection is called.
     */
    Section section;

    private StyleSet defaultStyleSet;
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet snsStyleSet;

    @Override
    public Section getSection() {
        return section;
    }

    @Override
    public void setSection(Section section) {
        this.section = section;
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

    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    public LDDrawerBackgroundView(Context context) {
        super(context);
        init(context, null);
    }

    public LDDrawerBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LDDrawerBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LDDrawerBackgroundView);
            // The attribute holds an ordinal, so its value must match the declaration order of
            // Section. A value outside that range throws when indexing values(). A missing
            // attribute gives Top.ordinal(), which is Top.
            int ordinalSection = typedArray.getInt(R.styleable.LDDrawerBackgroundView_drawerSection, Section.Top.ordinal());
            section = Section.values()[ordinalSection];
            typedArray.recycle();
        }

        bannerViewManager.bind(this, this);
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
        // do nothing
    }

    @Override
    public void applyStyling(IUiConfig uiConfig) {
        // The colour depends only on section, so set the section before styling is applied.
        setBackgroundColor(getContext().getColor(uiConfig.getNavDrawerBackgroundColor(section)));
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }

    /**
     * This is deliberately a no-op, unlike LDConstraintLayout, which throws on this call.
     */
    @Override
    public void setWidgetState(ILDWidget.State state) {
        // do nothing
    }
}
