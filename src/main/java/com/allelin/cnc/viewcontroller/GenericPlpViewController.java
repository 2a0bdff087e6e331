/*
 * Shows a fixed list of search products in a grid and opens instructions or product detail when a
 * tile is tapped. onCreate binds the views and sets the recycler's analytics context and layout,
 * onStart subscribes to the recycler's click streams, and onResume pushes the stored list into the
 * recycler. Navigation happens only when a navigation controller can be found for this controller.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.ui.widget.LDGridLayoutManager;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.Either;

import java.util.List;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

public class GenericPlpViewController extends ToolBarViewController<LDToolbar> implements IProductEventConsumerView {

    @BindView(R.id.rv_generic_products)
    LDProductRecyclerView recyclerView;

    /**
     * Set once in the constructor and sent to the recycler again on every resume.
     */
    private List<SearchProduct> products;

    GenericPlpViewController(Context context, List<SearchProduct> products) {
        super(context);
        this.products = products;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_generic_plp;
    }

    @Override
    public void onCreate(Context context, View inflatedView) {
        super.onCreate(context, inflatedView);
        ButterKnife.bind(this, inflatedView);

        // The recycler's streams are given the STOP lifecycle event as their end point, which is
        // why bind runs again in each onStart.
        recyclerView.setTakeUntilSource(observeLifecycleEvent(LifeCycleEvent.STOP));

        // Configure recyclerView
        ProductTileAnalyticsContextData analyticsUtil = new ProductTileAnalyticsContextData();
        // Tiles report PLP as both the component and the page template in analytics.
        analyticsUtil.component = Analytics.Component.PLP;
        analyticsUtil.pageTemplate = Analytics.PageTemplate.PLP;
        recyclerView.setTileAnalyticsContextData(analyticsUtil);
        recyclerView.setLayoutManager(new LDGridLayoutManager(getContext(), 2), 1);

    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing in onStart pairs with the STOP end point set in onCreate, so each visible
        // period gets one set of subscriptions.
        bind();
    }

    private void bind() {
        // Open product instructions
        recyclerView
                .getInstructionsClicked()
                .compose(
                        bindOnMainThread(
                                instructionInfo -> {
                                    INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                                    // When no navigation controller is found the tap is ignored
                                    // and nothing is opened.
                                    if (navigationViewController != null) {
                                        openProductInstructions(getContext(), instructionInfo, navigationViewController);
                                    }
                                }
                        )
                )
                .subscribe();

        // Open Product Detail
        recyclerView.getItemClicked()
                .compose(
                        bindOnMainThread(
                                product -> {
                                    INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(GenericPlpViewController.this);
                                    if (ViewControllerUtils.getNavigationViewController(GenericPlpViewController.this) != null) {
                                        // The tapped product is passed as the right side of the
                                        // Either.
                                        openProductDetail(navigationViewController, getContext(), Either.right(product), null, true);
                                    }
                                }
                        )
                )
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume sends the same list again each time the screen comes back.
        recyclerView.updateProducts(products);
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.plp_title_default;
    }
}
