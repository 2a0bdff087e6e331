/*
 * Shows two to five tabs, built from LDBottomNavItem entries, as equal-width LDBottomNavItemView
 * children of a horizontal LinearLayout inside this FrameLayout. setNavigationItems validates the
 * list, builds the tab views and selects the first tab. A tap on a tab, or a call to
 * setSelectedIndex, goes through tabSelected, which swaps the selected look and pushes the index
 * to a BehaviorSubject that callers read through getNavigationChangeAsObservable. Tab widths come
 * from the current width, so the tabs are rebuilt whenever the size changes. The selected index is
 * saved and restored with the view state, and applyStyling sets the background colour.
 */
package com.allelin.common.ui.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDContainer;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.navigation.IBottomNavView;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.common.util.LDLog;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class LDBottomNavView extends FrameLayout implements IBottomNavView<LDBottomNavItem> {

    private static final int MAX_ITEMS = 5;
    private static final int MIN_ITEMS = 2;
    private static final String BUNDLE_SUPER_STATE = "superState";
    private static final String BUNDLE_CURRENT_ITEM = "bottomNavigationCurrentItem";
    private List<LDBottomNavItem> items;
    private Context context;
    private Resources resources;

    private int containerHeight;
    /**
     * Starts at 0 and is replaced only by tabSelected or a state restore; createTabItems marks the
     * tab at this index as selected.
     */
    private int selectedIndex;
    private List<LDBottomNavItemView> views;
    private LinearLayout container;
    private ILDContainer.Type _type;
    /**
     * A BehaviorSubject hands its latest index to each new subscriber as well as every later
     * change.
     */
    private BehaviorSubject<Integer> navigationSelection = BehaviorSubject.create();
    private LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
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

    public LDBottomNavView(Context context) {
        super(context);
        init(context, null);
    }

    public LDBottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LDBottomNavView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LDApp.getAppComponent().inject(this);
        this.context = context;
        this.resources = context.getResources();
        this.containerHeight = (int) resources.getDimension(R.dimen.bottom_navigation_height);
        this.items = new ArrayList<>();
        this.views = new ArrayList<>();

        // Full width, with a fixed height taken from the bottom_navigation_height dimension.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight));
        bannerViewManager.bind(this, this);
    }

    @Override
    public void setNavigationItems(List<LDBottomNavItem> items) {
        // Accepts 2 to 5 items; a list of 1 or 6 throws before any field or view changes.
        if (items.size() > MAX_ITEMS || items.size() < MIN_ITEMS) {
            throw new IllegalArgumentException("Invalid number of bottom navigation items");
        } else {
            this.items = items;
            createTabItems();
            // Tab 0 is selected and emitted even if another index was restored. With a restored
            // index of 2, createTabItems first marks tab 2, then tabSelected(0) selects tab 0 and
            // clears tab 2.
            setSelectedIndex(0);
        }
    }

    private void createTabItems() {
        // Drops the old container and tab views so that each call rebuilds everything from items.
        removeAllViews();
        views.clear();

        if (items.size() >= MIN_ITEMS && items.size() <= MAX_ITEMS) {

            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setGravity(Gravity.CENTER_VERTICAL);

            LayoutParams containerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(container, containerParams);

            LayoutParams params;

            // Before the first layout getWidth() is 0, so every tab gets zero width until
            // onSizeChanged rebuilds them. At 1080 px with 4 items, each tab is 270 px wide.
            float width = (float) getWidth() / (float) items.size();

            int index = 0;
            for (LDBottomNavItem item : items) {
                LDBottomNavItemView navItemView = new LDBottomNavItemView(context);

                params = new LayoutParams((int) width, containerHeight);

                boolean isSelected = index == selectedIndex;
                navItemView.setIconDrawable(item.getImage(context));
                navItemView.setLabel(item.getTitle(context));

                navItemView.setSelected(isSelected);

                container.addView(navItemView, params);
                views.add(navItemView);

                navItemView.setOnClickListener((v) -> {
                    // The index is looked up in views at click time, and it matches the tab's
                    // position because views is rebuilt together with the container.
                    int tabIndex = views.indexOf(v);
                    tabSelected(tabIndex);
                });

                index++;
            }

            // Defers the layout request to a later message-loop turn, because this can run from
            // onSizeChanged while a layout pass is under way.
            post(this::requestLayout);
        } else {
            if (items.size() < MIN_ITEMS) {
                LDLog.w("BottomNavigationView should have at least " + MIN_ITEMS + " items.");
            } else if (items.size() > MAX_ITEMS) {
                LDLog.w("HLBottomNavigationView should not have more than " + MAX_ITEMS + " items.");
            }
            throw new IllegalArgumentException("Invalid number of navigation items in LDBottomNavView");
        }
    }

    private void tabSelected(int newIndex) {
        // The new tab is selected before the old one is cleared. The range check skips clearing
        // when the old index has no view, as can happen after a restore. A newIndex outside views
        // makes views.get throw.
        if (newIndex != selectedIndex) {
            views.get(newIndex).setSelected(true);
            if (selectedIndex >= 0 && selectedIndex < views.size()) {
                views.get(selectedIndex).setSelected(false);
            }

            selectedIndex = newIndex;
        }

        // Emits on every call, even when the index is unchanged, so tapping the current tab still
        // notifies subscribers.
        navigationSelection.onNext(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void setSelectedIndex(int index) {
        tabSelected(index);
    }

    public Observable<Integer> getNavigationChangeAsObservable() {
        return navigationSelection;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        Parcelable superState = super.onSaveInstanceState();

        bundle.putParcelable(BUNDLE_SUPER_STATE, superState);
        bundle.putInt(BUNDLE_CURRENT_ITEM, selectedIndex);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The restored index reaches the tab views only when createTabItems next runs, and it
            // is not emitted to navigationSelection here.
            selectedIndex = bundle.getInt(BUNDLE_CURRENT_ITEM);
            state = bundle.getParcelable(BUNDLE_SUPER_STATE);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipped while no items are set, because createTabItems throws on an empty list.
        if (!items.isEmpty()) {
            createTabItems();
        }
    }

    @Override
    public ILDContainer.Type getType() {
        return _type;
    }

    @Override
    public void setType(ILDContainer.Type type) {
        _type = type;
    }

    @Override
    public void setWidgetState(ILDWidget.State state) {

    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
    }

    @Override
    public void applyStyling(IUiConfig uiConfig) {
        // The config supplies a colour resource id, which is resolved here against this view's
        // context.
        setBackgroundColor(ContextCompat.getColor(getContext(), uiConfig.getBottomNavBackgroundColor()));
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }
}
