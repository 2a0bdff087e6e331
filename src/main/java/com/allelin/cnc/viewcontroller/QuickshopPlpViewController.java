/*
 * Runs the quick shop product list screen by wiring its views to a QuickShopPlpViewModel through
 * Rx streams. The constructor gets the view model and crash reporter from the app component,
 * onCreate binds the layout views and sets their text, and onStart hands this controller to the
 * view model, then subscribes to its outputs. The controller works both ways: it exposes user
 * triggers (load more, refresh, retry, first resume) as observables, and it reacts to view model
 * streams by toggling the error view and list or by sending navigation events to the coordinator.
 * onCreate must run before onStart, because onStart uses the bound views.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressShimmer;

import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.ProductTileRecyclerViewManager;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IProductListErrorViewController;
import com.allelin.cnc.viewinterfaces.IQuickShopPlpViewController;
import com.allelin.cnc.viewmodel.QuickShopPlpViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.deeplink.DealsDeepLink;
import com.allelin.common.deeplink.Deeplink;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.utils.SingleCtaEmptyStateView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.coordinator.Coordinator;
import com.allelin.pcx.models.api.SortOption;
import com.allelin.pcx.navigation.QuickshopNavigationEvent;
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

/**
 * {@link IQuickShopPlpViewController}
 */
public class QuickshopPlpViewController extends BaseViewController implements
        IQuickShopPlpViewController, IProductListErrorViewController {

    //// <editor-fold defaultstate="collapsed" desc="Fields">

    @BindView(R.id.quick_shop_no_products_view)
    protected ProductNoResults emptyView;

    /**
     * Shown by this class only through layout; its call to action opens the deals deeplink and
     * logs an analytics action.
     */
    @BindView(R.id.empty_state_view)
    protected SingleCtaEmptyStateView emptyStateView;

    /**
     * Its visibility is always the opposite of productRecyclerView, and its call to action is one
     * of the retry triggers.
     */
    @BindView(R.id.error_state_view)
    protected SingleCtaEmptyStateView errorStateView;

    @BindView(R.id.products)
    protected LDProductRecyclerView productRecyclerView;

    /**
     * Second product list passed to ProductTileRecyclerViewManager next to productRecyclerView;
     * both feed getLoadMoreAsObservable.
     */
    @BindView(R.id.quick_shop_product_v2_recycler_view)
    protected ProductTileListRecyclerView productV2RecyclerView;

    @BindView(R.id.loading_view)
    protected LDLoadingView loadingView;

    @BindView(R.id.quick_shop_swipe_refresh)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.shimmer_layout)
    protected ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Created once per controller in the constructor from the app component, not injected by the
     * caller.
     */
    private QuickShopPlpViewModel viewModel;
    private final CrashlyticsManager crashlytics;
    /**
     * Receives every navigation event raised here (Aisles and Empty), and is passed back to its
     * own launcher.
     */
    private Coordinator<QuickshopNavigationEvent> coordinator;

    //// </editor-fold>

    //// <editor-fold defaultstate="collapsed" desc="Constructors">

    public QuickshopPlpViewController(
            Context context,
            Coordinator<QuickshopNavigationEvent> coordinator) {
        super(context);
        viewModel = LDApp.getAppComponent().createQuickShopPlpViewModel();
        crashlytics = LDApp.getAppComponent().getCrashlyticsManager();
        this.coordinator = coordinator;
    }

    //// </editor-fold>

    //// <editor-fold defaultstate="collapsed" desc="Android Lifecycle">

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Fills the @BindView fields from the inflated view; the setters below would hit null
        // fields if they ran before this.
        ButterKnife.bind(this, view);

        emptyStateView.setTitle(R.string.and_quickshop_emty_state_title);
        emptyStateView.setSubtitle(R.string.and_quickshop_emty_state_subtitle);
        emptyStateView.setCtaTitle(R.string.and_quickshop_past_purchases_empty_action);
        errorStateView.setTitle(R.string.plp_empty_title);
        errorStateView.setCtaTitle(R.string.plp_empty_button_retry_title);
        loadingView.setTitle(R.string.plp_loading_title);
        loadingView.setSubtitle(R.string.plp_loading_subtitle);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view model gets this controller first, so it can reach the trigger observables
        // before any view is bound to its outputs.
        viewModel.init(this);
        bindLoadingView(loadingView, this);
        bindProductsLayout(productRecyclerView, this);
        initErrorListener();

        bind();
    }

    private void bind() {
        ProductTileRecyclerViewManager.bind(
                viewModel,
                this,
                productV2RecyclerView,
                productRecyclerView,
                null,
                emptyView,
                crashlytics,
                Analytics.Component.PLP,
                Analytics.PageTemplate.PLP,
                Analytics.Screen.QUICK_SHOP,
                ProductTileEmptyState.FILTER,
                new PcExpressShimmer(getContext()),
                shimmerFrameLayout);

        viewModel.getShowProducts()
                .compose(bindOnMainThread(canShowProducts -> {
                    // Animates the swap of the two views below inside the root view, which must be
                    // a ViewGroup for this cast to hold.
                    TransitionManager.beginDelayedTransition((ViewGroup) getView());
                    // For canShowProducts = true the error view is GONE and the list VISIBLE; for
                    // false the reverse, so exactly one of the two shows.
                    errorStateView.setVisibility(canShowProducts ? View.GONE : View.VISIBLE);
                    productRecyclerView.setVisibility(canShowProducts ? View.VISIBLE : View.GONE);
                }))
                .subscribe();

        // Each emission, whatever its value, sends the Aisles event to the coordinator on the main
        // thread.
        viewModel.getSwitchToListVc()
                .compose(bindOnMainThread(v ->
                        coordinator.getLauncher()
                                .handleEvent(QuickshopNavigationEvent.Aisles.INSTANCE, coordinator)))
                .subscribe();

        // Only true values pass, so a false emission causes no navigation; each true sends one
        // Empty event.
        viewModel.getShowEmptyState()
                .filter(showEmptyState -> showEmptyState)
                .compose(bindOnMainThread(v -> {
                    coordinator.getLauncher().handleEvent(QuickshopNavigationEvent.Empty.INSTANCE,
                            coordinator);
                }))
                .subscribe();

        // The analytics call runs on a new thread off the main thread; only the deeplink push is
        // moved back to the main thread.
        emptyStateView
                .getCtaClickedAsObservable()
                .observeOn(Schedulers.newThread())
                .doOnNext(unit -> analyticsManager.trackAction(Analytics.Action.EXPLORE_QUICK_SHOP))
                .compose(bindOnMainThread(unit ->
                        viewModel.getDeeplinkManager().pushDeeplink(DealsDeepLink.create(Deeplink.Type.Deals))))
                .subscribe();
    }

    //// </editor-fold>

    @Override
    public Observable<Unit> getLoadMoreAsObservable() {
        // A load-more from either product list reaches the view model as the same Unit signal.
        return Observable.merge(productRecyclerView.getLoadMore(),
                productV2RecyclerView.getLoadMoreObservable());
    }

    @Override
    public Observable<Unit> getTryProductsRequestAsObservable() {
        // Retry sources: a swipe refresh (the spinner is stopped at once, so it never stays
        // shown), each error view click with one Unit emitted at subscription, and only the first
        // RESUME, mapped to Unit by take(1).
        return Observable.merge(
                RxSwipeRefreshLayout.refreshes(swipeRefreshLayout).doOnNext(b -> swipeRefreshLayout
                        .setRefreshing(false)),
                errorStateView.getCtaClickedAsObservable().startWith(Unit.INSTANCE)
        ).mergeWith(observeLifecycleEvent(LifeCycleEvent.RESUME).take(1).map(event -> Unit.INSTANCE));
    }

    @Override
    public Observable<List<Facet>> getFilterChanges() {
        // filter is not used in quick shop.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_quick_shop;
    }

    @Override
    public Observable<SortOption> getSelectedSortOptionAsObservable() {
        return null;
    }

    @Override
    public Observable<Boolean> getLoadingEvents() {
        // The view model's loading stream is passed through as is; bindLoadingView uses this
        // together with getLoadingView.
        return viewModel.getLoading();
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
        // Resolved from this controller each time it is called, not cached.
        return ViewControllerUtils.getNavigationViewController(this);
    }

    //// <editor-fold defaultstate="collapsed" desc="IProductListErrorViewController">

    @Override
    public Observable<Unit> getDisplayErrorModalAsObservable() {
        // Each emission of the view model's fetch-error stream asks for the error modal.
        return viewModel.getShowFetchProductsError();
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        // Same screen value as the one passed to ProductTileRecyclerViewManager in bind.
        return Analytics.Screen.QUICK_SHOP;
    }

    //// </editor-fold>
}
