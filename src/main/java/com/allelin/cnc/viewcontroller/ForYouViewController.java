/*
 * Hosts two tabs in a ViewPager, a Quickshop root controller at page 0 and the favourite-products
 * controller at page 1, and lets deeplinks choose the starting page. onCreate builds the tab list
 * and wires the pager, setChildDeeplink stores a pending deeplink, and onResume applies that
 * deeplink and clears it. getTopViewController reads the pager's current page, and
 * isActivityIndicatorEnabled uses it to defer to the visible tab.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ITabbedViewController;
import com.allelin.common.deeplink.Deeplink;
import com.allelin.common.ui.widget.LDAppBarTabLayout;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.view.IDeeplinkSubConsumer;
import com.allelin.pcx.navigation.QuickshopCoordinator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import teldara.viewcontroller.IViewController;

public class ForYouViewController extends TabbedViewController implements IDeeplinkSubConsumer {

    @BindView(R.id.for_you_view_pager)
    ViewPager viewPager;
    @BindView(R.id.for_you_tab_layout)
    LDAppBarTabLayout appBarTabLayout;

    /**
     * The list order matches the pager page order, so the page index from getCurrentItem picks the
     * matching controller here.
     */
    private List<ITabbedViewController> viewControllers = new ArrayList<>();

    /**
     * Holds the pending deeplink between setChildDeeplink and the next onResume, and is null when
     * none is pending.
     */
    Deeplink deeplink;

    public ForYouViewController(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_for_you;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_tab_for_you;
    }

    @Override
    IViewController getTopViewController() {
        if (viewControllers != null) {
            int currentItem = viewPager.getCurrentItem();
            // Until onCreate fills the list it is empty, so any page index fails this bound and
            // the method returns null.
            if (currentItem < viewControllers.size()) {
                return viewControllers.get(currentItem);
            }
        }
        return null;
    }

    @Override
    List<ITabbedViewController> getTabViewControllers() {
        return viewControllers;
    }

    @Override
    public void onCreate(Context context, View inflatedView) {
        super.onCreate(context, inflatedView);
        // Binding must come first because the lines below use viewPager and appBarTabLayout.
        ButterKnife.bind(this, inflatedView);

        appBarTabLayout.setTabLayoutViewPager(viewPager);
        // Insertion order fixes the pages: Quickshop is index 0 and favourites is index 1, which
        // the deeplink switch relies on.
        viewControllers.add(new QuickshopCoordinator(context, deeplinkManager).getRootViewController());
        viewControllers.add(new FavouriteProductsViewController(context));

        for (IViewController viewController : viewControllers) {
            // Each tab gets this controller as its presenter before the pager is handed over in
            // setViewPager.
            viewController.setPresentingViewController(this);
        }

        setViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A deeplink stored while this controller was off screen takes effect here, and clearing
        // it means it runs only once.
        handleAndClearDeeplink();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Menu;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public void setChildDeeplink(Deeplink deeplink) {
        // Only types in getChildDeeplinkTypes are kept; any other deeplink is replaced with null,
        // so no page change follows.
        this.deeplink = getChildDeeplinkTypes().contains(deeplink.getType()) ? deeplink : null;
    }

    @Override
    public void clearChildDeeplink() {
        this.deeplink = null;
    }

    @Override
    public boolean isActivityIndicatorEnabled() {
        IViewController viewController = getTopViewController();
        // A null top controller fails instanceof, so the check also falls back to the default when
        // no tab is selected.
        if (viewController instanceof BaseViewController) {
            return ((BaseViewController) viewController).isActivityIndicatorEnabled();
        }
        return super.isActivityIndicatorEnabled();
    }

    @Override
    public void handleAndClearDeeplink() {
        if (deeplink != null) {
            switch (deeplink.getType()) {
                case ForYouFavourites:
                    viewPager.setCurrentItem(1);
                    break;

                case ForYouPastPurchases:
                    viewPager.setCurrentItem(2);
                    break;

                default:
                    // Any For You type not matched above selects the first page, the Quickshop
                    // tab.
                    viewPager.setCurrentItem(0);
                    break;
            }
        }

        // Clearing runs even when no deeplink was pending, so the call is harmless to repeat.
        clearChildDeeplink();
    }

    @Override
    public Set<Deeplink.Type> getChildDeeplinkTypes() {
        return Deeplink.getForYouTypes();
    }
}
