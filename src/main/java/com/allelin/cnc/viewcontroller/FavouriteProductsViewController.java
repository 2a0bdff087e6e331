/*
 * Shows the user's favourite products as a tab, with a legacy list and a tile list, an empty state
 * that deep-links to deals, and an error state whose button retries the request. onCreate binds
 * the views and sets the state texts, and onStart initializes the view model with this controller
 * before attaching the loading view, product layout, error listener and the streams in bind().
 * Request success toggles the error view against both lists, and the empty state follows whether
 * the list has products. Retries come from error button clicks merged with every resume event;
 * filter and sort streams are not offered and return null.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressShimmer;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.ProductTileRecyclerViewManager;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IFavouriteProductsViewController;
import com.allelin.cnc.viewinterfaces.IProductListErrorViewController;
import com.allelin.cnc.viewinterfaces.ITabbedViewController;
import com.allelin.cnc.viewmodel.FavouriteProductsViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.deeplink.DealsDeepLink;
import com.allelin.common.deeplink.Deeplink;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.utils.SingleCtaEmptyStateView;
import com.allelin.common.ui.widget.FavouriteProductsRecyclerView;
import com.allelin.pcx.models.api.SortOption;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.producttile.models.ProductTileEmptyState;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class FavouriteProductsViewController extends BaseViewController implements ITabbedViewController, IFavouriteProductsViewController, IProductListErrorViewController {

    /**
     * Passed with the shimmer helper to ProductTileRecyclerViewManager.bind.
     */
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.products)
    protected FavouriteProductsRecyclerView productRecyclerView;
    @BindView(R.id.productsV2)
    protected ProductTileListRecyclerView productV2RecyclerView;
    /**
     * Empty state and error state use the same view type and differ only in the texts set in
     * onCreate.
     */
    @BindView(R.id.empty_state_view)
    protected SingleCtaEmptyStateView emptyStateView;
    @BindView(R.id.error_state_view)
    protected SingleCtaEmptyStateView errorStateView;
    @BindView(R.id.loading_view)
    protected LDLoadingView loadingView;

    private FavouriteProductsViewModel viewModel = LDApp.getAppComponent().createFavouriteProductsViewModel();
    private final CrashlyticsManager crashlytics = LDApp.getAppComponent().getCrashlyticsManager();

    /**
     * Its registrations are dropped in onPause.
     */
    private final PcExpressShimmer shimmer = new PcExpressShimmer(getContext());

    public FavouriteProductsViewController(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context, View rootView) {
        super.onCreate(context, rootView);

        // Must run before the state views are configured, since their fields are null until bound.
        ButterKnife.bind(this, rootView);

        emptyStateView.setTitle(R.string.and_favourites_list_empty_state_title);
        emptyStateView.setSubtitle(R.string.and_favourites_list_empty_state_subtitle);
        emptyStateView.setCtaTitle(R.string.and_favourites_list_empty_action);

        errorStateView.setTitle(R.string.plp_empty_title);
        errorStateView.setCtaTitle(R.string.plp_empty_button_retry_title);

        loadingView.setTitle(R.string.plp_loading_title);
        loadingView.setSubtitle(R.string.plp_loading_subtitle);
    }

    @Override
    public void onStart() {
        super.onStart();

        viewModel.init(this);

        bindLoadingView(loadingView, this);
        bindProductsLayout(productRecyclerView, this);
        initErrorListener();

        bind();
    }

    private void bind() {

        // No product actions view is passed, since this screen has no sort or filter bar.
        ProductTileRecyclerViewManager.bind(viewModel, this, productV2RecyclerView, productRecyclerView, null,
                emptyStateView, crashlytics, Analytics.Component.PLP, Analytics.PageTemplate.PLP, Analytics.Screen.DEALS, ProductTileEmptyState.FAVOURITES, shimmer, shimmerLayout);

        // Info button clicks are only tracked, on a new thread.
        productRecyclerView.getInfoButtonClicks()
                .observeOn(Schedulers.newThread())
                .doOnNext(o -> analyticsManager.trackAction(Analytics.Action.FAVOURITES_UNAVAILABLE_ITEMS))
                .compose(bindToLifecycle())
                .subscribe();

        // Each product list replaces the legacy list's contents on the main thread.
        viewModel.getProducts()
                .compose(bindOnMainThread(products -> productRecyclerView.updateProducts(products)))
                .subscribe();

        // Success shows both lists and hides the error view, failure does the reverse; the delayed
        // transition on the root view animates the change.
        viewModel.getRequestWasSuccesful()
                .compose(bindOnMainThread(isSucessful -> {
                    TransitionManager.beginDelayedTransition((ViewGroup) getView());
                    errorStateView.setVisibility(isSucessful ? View.GONE : View.VISIBLE);
                    productV2RecyclerView.setVisibility(isSucessful ? View.VISIBLE : View.GONE);
                    productRecyclerView.setVisibility(isSucessful ? View.VISIBLE : View.GONE);
                }))
                .subscribe();

        // Visible only when the list has no products.
        viewModel.getListHasProducts()
                .map(hasProducts -> hasProducts ? View.GONE : View.VISIBLE)
                .compose(bindOnMainThread(visibility -> emptyStateView.setVisibility(visibility)))
                .subscribe();

        // The click is tracked on a new thread, then the deals deep link is pushed on the main
        // thread.
        emptyStateView.getCtaClickedAsObservable()
                .observeOn(Schedulers.newThread())
                .doOnNext(unit -> analyticsManager.trackAction(Analytics.Action.FAVOURITES_EXPLORE_DEALS))
                .compose(bindOnMainThread(unit -> viewModel.getDeeplinkManager().pushDeeplink(DealsDeepLink.create(Deeplink.Type.Deals))))
                .subscribe();
    }

    @Override
    public Observable<Object> getTryProductsRequestAsObservable() {
        // Each error button click and each RESUME lifecycle event asks for the products again, so
        // returning to the tab refreshes the list.
        return Observable.merge(errorStateView.getCtaClickedAsObservable(),
                observeLifecycleEvent(LifeCycleEvent.RESUME));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_favourite_products;
    }

    @Override
    public Observable<Boolean> getLoadingEvents() {
        // Loading state follows the view model's legacy tile loading stream.
        return viewModel.getLegacyTileLoading();
    }

    @Override
    public LDLoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public Observable<List<SearchProduct>> getProductChanges() {
        return viewModel.getProducts();
    }

    @Override
    public INavigationViewController getProductListActionPresenter() {
        return ViewControllerUtils.getNavigationViewController(this);
    }

    @Override
    public Observable<Unit> getDisplayErrorModalAsObservable() {
        return viewModel.getShowFetchProductsError();
    }

    @Override
    public Observable<List<Facet>> getFilterChanges() {
        // This screen has no filters; returns null.
        return null;
    }

    @Override
    public Observable<SortOption> getSelectedSortOptionAsObservable() {
        // This screen has no sort; returns null.
        return null;
    }

    @Override
    public String getTabTitle() {
        return getContext().getString(R.string.and_for_you_favourites_nav_title);
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.FAVOURITES;
    }

    @Override
    public void onPause() {

        // The shimmer is unregistered before the superclass pause runs.
        shimmer.unregisterAll();
        super.onPause();
    }
}
