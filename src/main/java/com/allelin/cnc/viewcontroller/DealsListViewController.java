/*
 * Shows a paged list of deal products with sort and filter controls, an empty state that opens the
 * weekly flyer, and analytics tagging each time a product list arrives. The constructor builds the
 * filter screen from the view model's facets, and onCreate binds the views and sets the loading
 * and empty texts. onStart configures the sort button, calls viewModel.init(this), attaches the
 * loading, product layout and error handling, then wires the Rx streams in bind(). The interface
 * getters build streams from bound views and the clearFilters subject, so they only work after
 * onCreate has bound the views.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressShimmer;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.ProductTileRecyclerViewManager;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IDealListViewController;
import com.allelin.cnc.viewinterfaces.IProductListErrorViewController;
import com.allelin.cnc.viewmodel.DealsListViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSortButton;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDTriplet;
import com.allelin.common.util.StringUtils;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.pcx.models.api.SortOption;
import com.allelin.pcxcore.PcxViewControllerAnimations;
import com.allelin.pcxcore.ViewControllerExtKt;
import com.allelin.producttile.IClearFiltersClickedHandler;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.producttile.models.ProductTileEmptyState;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class DealsListViewController extends ToolBarViewController<LDToolbar> implements
        IDealListViewController, IProductListErrorViewController, IClearFiltersClickedHandler {

    /**
     * Passed together with the shimmer helper to ProductTileRecyclerViewManager.bind.
     */
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    /**
     * Legacy list; it and the V2 list below are both reset to the top on a sort change, and their
     * load-more streams are merged.
     */
    @BindView(R.id.products)
    protected LDProductRecyclerView productRecyclerView;

    @BindView(R.id.productsV2)
    protected ProductTileListRecyclerView productV2RecyclerView;

    /**
     * Container for the sort and filter controls, handed to the product tile manager.
     */
    @BindView(R.id.product_actions)
    protected ViewGroup productActionsView;

    @BindView(R.id.no_products_view)
    protected ProductNoResults emptyView;

    /**
     * Ids in this field and sortButton come from a different R class than the other views.
     */
    @BindView(pc.express.grocery.pickup.R.id.btn_filters)
    protected LDButton filterButton;

    /**
     * Hidden whenever getFlyerNoResults emits true.
     */
    @BindView(R.id.filters_layout)
    LinearLayout filtersLayout;

    @BindView(pc.express.grocery.pickup.R.id.btn_sort)
    protected LDSortButton sortButton;

    @BindView(R.id.loading_view)
    protected LDLoadingView loadingView;

    /**
     * Field initializers run before the constructor body, so the constructor can already read this
     * view model's facets.
     */
    private DealsListViewModel viewModel = LDApp.getAppComponent().createDealsListViewModel();
    private final CrashlyticsManager crashlytics = LDApp.getAppComponent().getCrashlyticsManager();

    /**
     * Built once and presented again on every filter click, so applied filters come from this
     * single instance.
     */
    private ProductListFilterViewController filterViewController;

    /**
     * Each clearFilters() call emits here, and getFilterChanges turns that emission into an empty
     * facet list.
     */
    private PublishSubject<Unit> clearFilters = PublishSubject.create();

    /**
     * Its registrations are dropped in onPause.
     */
    private final PcExpressShimmer shimmer = new PcExpressShimmer(getContext());

    DealsListViewController(Context context) {
        super(context);
        filterViewController = new ProductListFilterViewController(context, viewModel.getFacets(),
                Analytics.FilterSource.FromDeals);
    }

    @Override
    public void onCreate(Context context, View rootView) {
        super.onCreate(context, rootView);

        // Must run before the views are configured, or every bound field below is still null.
        ButterKnife.bind(this, rootView);

        loadingView.setTitle(R.string.plp_loading_title);
        loadingView.setSubtitle(R.string.plp_loading_subtitle);

        emptyView.setSubtitleText(R.string.and_all_deals_empty_subtitle);
        emptyView.setActionTitle(R.string.and_all_deals_view_weekly_flyer);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDimension returns a float pixel size; the cast truncates it, so 12.7px becomes 12.
        int windowOffsetX = (int) getContext().getResources().getDimension(R.dimen.plp_sort_window_offset_x);
        int windowOffsetY = (int) getContext().getResources().getDimension(R.dimen.plp_sort_window_offset_y);
        sortButton.setPresenter(getActivity(), this);
        sortButton.setPresentationOffsetX(windowOffsetX);
        sortButton.setPresentationOffsetY(windowOffsetY);

        // The view model is initialized before the loading, layout and stream bindings below are
        // attached.
        viewModel.init(this);

        bindLoadingView(loadingView, this);
        bindProductsLayout(productRecyclerView, this);
        initErrorListener();

        bind();

    }

    private void bind() {
        Observable<List<Facet>> filterChanges = getFilterChanges();
        Observable<SortOption> selectedSortOption = getSelectedSortOptionAsObservable();
        Observable<List<SearchProduct>> productChanges = getProductChanges();

        ProductTileRecyclerViewManager.bind(viewModel, this, productV2RecyclerView, productRecyclerView, productActionsView,
                emptyView, crashlytics, Analytics.Component.PLP, Analytics.PageTemplate.PLP, Analytics.Screen.DEALS, ProductTileEmptyState.FILTER, shimmer, shimmerLayout);

        // Only product emissions drive this chain, and withLatestFrom drops them until both other
        // streams have emitted; their startWith values make the first list pass, for example
        // (products, [], new SortOption()).
        productChanges.withLatestFrom(filterChanges, selectedSortOption, (products, filters, sortOption) ->
                new LDTriplet<>(products, filters, sortOption))
                .doOnNext(triplet -> {
                    // The filter-type tag is only written when the facets give a non-empty string.
                    if (!StringUtils.isNullOrEmpty(AnalyticsHelper.getFilterTypes(triplet.getSecond()))) {
                        analyticsManager.setTempTag(Analytics.TempKey.DEALS_FILTER_TYPE, AnalyticsHelper.getFilterTypes(triplet.getSecond()));
                    }
                    if (!StringUtils.isNullOrEmpty(triplet.getThird().getCode())) {
                        analyticsManager.setTempTag(Analytics.TempKey.DEALS_SORT_TYPE, triplet.getThird().getCode());
                    }
                    // Counts products whose deals array is non-empty, so 10 products with 7
                    // carrying deals gives 7.
                    analyticsManager.setTempTag(Analytics.TempKey.DEALS_ITEM_COUNT, LDList.count(triplet.getFirst(), product -> product.getDeals().length != 0));
                    analyticsManager.setMainScreen(Analytics.Screen.DEALS);
                    // Page views are recorded here on each product emission, which is why
                    // trackPageView() is left empty.
                    analyticsManager.trackPageView();
                })
                .compose(bindToLifecycle())
                .subscribe();

        // Each new sort option scrolls both lists back to the first item on the main thread.
        sortButton.getSortChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(sortOption -> {
                    productRecyclerView.scrollToPosition(0);
                    productV2RecyclerView.scrollToPosition(0);
                })
                .compose(bindToLifecycle())
                .subscribe();

        // Each emitted list of sort options replaces the sort button's source on the main thread.
        viewModel.getSortOptions()
                .compose(bindOnMainThread(sortButton::setSource))
                .subscribe();

        // Each click presents the same filterViewController from the root presentable controller,
        // sliding in from the top.
        filterButton.getClickedAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(unit -> ViewControllerExtKt.getRootPresentableViewController(this).present(
                        filterViewController,
                        PcxViewControllerAnimations.getSlideTop(),
                        null)
                )
                .compose(bindToLifecycle())
                .subscribe();

        // Each empty-state action click pushes a new weekly flyer list.
        emptyView.getActionClicked()
                .compose(bindOnMainThread(__ ->
                        ViewControllerExtKt.getRootPresentableViewController(this)
                        .present(
                                WeeklyFlyerListViewController.newInstance(getContext()),
                                ViewControllerAnimation.Default.INSTANCE,
                                null)))
                .subscribe();

        // true maps to GONE, false to VISIBLE.
        viewModel.getFlyerNoResults()
                .map(hidden -> hidden ? View.GONE : View.VISIBLE)
                .compose(bindOnMainThread(visibility -> filtersLayout.setVisibility(visibility)))
                .subscribe();

        viewModel.getHasFilters()
                .map(hasFilters -> hasFilters ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(visibility -> filterButton.setVisibility(visibility)))
                .subscribe();

        viewModel.getHasSort()
                .map(hasSort -> hasSort ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(visibility -> sortButton.setVisibility(visibility)))
                .subscribe();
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
    public void trackPageView() {
        // Page view is tracked in bind() when products arrive
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.deals_section_all_title;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_deals_list;
    }

    @Override
    public Observable<Object> getLoadMoreEvents() {
        // V2 load-more events are mapped to plain Objects so both lists' streams share one type.
        return Observable.merge(productV2RecyclerView.getLoadMoreObservable().map(i -> new Object()),
                productRecyclerView.getLoadMore());
    }

    @Override
    public Observable<List<SearchProduct>> getProductChanges() {
        return viewModel.getProducts();
    }

    @Override
    public Observable<SortOption> getSelectedSortOptionAsObservable() {
        // Each call builds a new stream that starts with a default SortOption, so a subscriber
        // always has a sort value before the user picks one.
        return sortButton.getSortChanges().startWith(new SortOption());
    }

    @Override
    public Observable<List<Facet>> getFilterChanges() {
        // Applied filters and clears are merged, clears becoming an empty list, and the stream
        // starts empty so a value exists before any filter is applied.
        return Observable.merge(filterViewController.getApplyChanges(), clearFilters.map(it -> new ArrayList<Facet>()))
                .startWith(new ArrayList<Facet>());
    }

    @Override
    public INavigationViewController getProductListActionPresenter() {
        return ViewControllerUtils.getNavigationViewController(this);
    }

    @Override
    public Observable<Boolean> getLoadingEvents() {
        return viewModel.getLoading();
    }

    @Override
    public LDLoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public Observable<Unit> getDisplayErrorModalAsObservable() {
        return viewModel.getShowFetchProductsError();
    }

    @Override
    public void onPause() {

        // The shimmer is unregistered before the superclass pause runs.
        shimmer.unregisterAll();
        super.onPause();
    }

    @Override
    public void clearFilters() {
        clearFilters.onNext(Unit.INSTANCE);
    }
}
