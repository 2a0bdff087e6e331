/*
 * Shows a weekly flyer's product list and connects its views to a WeeklyFlyerListViewModel.
 * onCreate binds the view fields and sets fixed texts. onStart hands this controller to the view
 * model, attaches the shared loading and product-list binders, and calls bind(), which subscribes
 * to view-model streams that set the flyer date, the sort options and which views are visible. The
 * interface getters turn user input (sort picks, applied filters, load-more scrolls, error modals)
 * into observables that the view model and shared binders consume. Tapping the view-flyer button
 * tells the enclosing WeeklyFlyerNavigationController to switch to its graphic state.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressShimmer;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.ProductTileRecyclerViewManager;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IProductListErrorViewController;
import com.allelin.cnc.viewinterfaces.IProductListViewController;
import com.allelin.cnc.viewinterfaces.IWeeklyFlyerListViewController;
import com.allelin.cnc.viewmodel.WeeklyFlyerListViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSortButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDTriplet;
import com.allelin.common.util.StringUtils;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.pcx.models.api.SortOption;
import com.allelin.pcxcore.PcxViewControllerAnimations;
import com.allelin.pcxcore.ViewControllerExtKt;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.producttile.models.ProductTileEmptyState;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class WeeklyFlyerListViewController extends ToolBarViewController implements IProductListViewController, IWeeklyFlyerListViewController, IProductListErrorViewController {

    /**
     * Created once per controller. onPause unregisters everything from it, and
     * ProductTileRecyclerViewManager also receives it.
     */
    private final PcExpressShimmer shimmer;
    private final CrashlyticsManager crashlytics;
    /**
     * Field initializers run before the constructor body, so the view model already exists when
     * the constructor reads its facets for the filter controller.
     */
    private WeeklyFlyerListViewModel viewModel = LDApp.getAppComponent().createWeeklyFlyerListViewModel();

    @BindView(R.id.loading_view)
    protected LDLoadingView loadingView;

    @BindView(R.id.weekly_flyer_list_contents)
    protected ConstraintLayout viewContents;

    @BindView(R.id.view_flyer_button)
    LDButton viewFlyerButton;
    @BindView(R.id.no_products_view)
    protected ProductNoResults emptyView;

    @BindView(R.id.product_actions)
    ViewGroup productActionsView;
    @BindView(R.id.flyer_list_view)
    LDProductRecyclerView productList;

    @BindView(R.id.flyer_list_view_v2)
    ProductTileListRecyclerView productListV2;
    @BindView(R.id.weekly_flyer_date_view)
    LDTextView dateTextView;

    @BindView(R.id.filters_layout)
    protected LinearLayout filtersLayout;
    @BindView(pc.express.grocery.pickup.R.id.btn_filters)
    protected LDButton filterButton;
    @BindView(pc.express.grocery.pickup.R.id.btn_sort)
    protected LDSortButton sortButton;

    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;

    /**
     * A filter sheet presented by the filter button. Its applied facet lists become
     * getFilterChanges().
     */
    private ProductListFilterViewController filterViewController;

    public WeeklyFlyerListViewController(Context context) {
        super(context);
        shimmer = new PcExpressShimmer(this.getContext());
        crashlytics = LDApp.getAppComponent().getCrashlyticsManager();
        // The filter sheet is built from the view model's facets at construction time, with deals
        // given as the analytics source.
        this.filterViewController = new ProductListFilterViewController(context, viewModel.getFacets(), Analytics.FilterSource.FromDeals);
    }

    /**
     * The list is wrapped in a WeeklyFlyerNavigationController because the view-flyer click casts
     * the enclosing navigation controller to that type.
     */
    public static IViewController newInstance(Context context) {
        WeeklyFlyerListViewController weeklyFlyerListViewController = new WeeklyFlyerListViewController(context);
        return new WeeklyFlyerNavigationController(context, weeklyFlyerListViewController);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Fills every @BindView field. Everything in onStart and bind() reads these fields, so
        // this must run first.
        ButterKnife.bind(this, view);
        loadingView.setTitle(R.string.plp_loading_title);
        loadingView.setSubtitle(R.string.and_weekly_flyer_loading_products_message);
        emptyView.setSubtitleText(R.string.weekly_flyer_empty_title);
        emptyView.setActionTitle(R.string.and_all_deals_view_weekly_flyer);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast truncates the pixel dimension, so 12.6 px becomes an offset of 12.
        int xOffset = (int) getContext().getResources().getDimension(R.dimen.plp_sort_window_offset_x);
        int yOffset = (int) getContext().getResources().getDimension(R.dimen.plp_sort_window_offset_y);

        sortButton.setPresenter(getActivity(), this);
        sortButton.setPresentationOffsetX(xOffset);
        sortButton.setPresentationOffsetY(yOffset);
        // The view model gets this controller before any subscriptions are made, so it can use the
        // getters below as its input streams.
        viewModel.init(this);
        bindLoadingView(loadingView, this);
        bindProductsLayout(productList, this);
        initErrorListener();
        bind();
    }

    /**
     * Runs on every onStart and makes all the subscriptions. Most are tied to the lifecycle
     * through bindToLifecycle or bindOnMainThread, so a later start rebuilds them.
     */
    private void bind() {

        // Both input streams begin with a default value (an empty facet list and a new
        // SortOption). withLatestFrom below therefore has values to combine with the very first
        // product list.
        Observable<List<Facet>> filterChanges = getFilterChanges();
        Observable<SortOption> sortChanges = getSelectedSortOptionAsObservable();

        // rx subscriptions
        Observable<List<SearchProduct>> dealProductsObservable = getProductChanges();

        // Hands both list widgets (productList and productListV2), the empty view, the shimmer and
        // the analytics tags to the shared product-tile binder. FILTER is given as the empty
        // state.
        ProductTileRecyclerViewManager.bind(
                viewModel,
                this,
                productListV2,
                productList,
                productActionsView,
                emptyView,
                crashlytics,
                Analytics.Component.PLP,
                Analytics.PageTemplate.PLP,
                Analytics.Screen.WEEKLY_FLYER,
                ProductTileEmptyState.FILTER,
                shimmer,
                shimmerLayout);

        // product list analytics
        dealProductsObservable
                .withLatestFrom(filterChanges, sortChanges, LDTriplet::new)
                .doOnNext(triplet -> {
                    // Each product emission is paired with the latest filters (second) and sort
                    // (third). Only product emissions trigger this block, so changing filters or
                    // sort alone tracks nothing.
                    if (!StringUtils.isNullOrEmpty(AnalyticsHelper.getFilterTypes(triplet.getSecond()))) {
                        analyticsManager.setTempTag(Analytics.TempKey.DEALS_FILTER_TYPE, AnalyticsHelper.getFilterTypes(triplet.getSecond()));
                    }
                    // The sort tag is set only when the current option carries a non-empty code.
                    if (!StringUtils.isNullOrEmpty(triplet.getThird().getCode())) {
                        analyticsManager.setTempTag(Analytics.TempKey.DEALS_SORT_TYPE, triplet.getThird().getCode());
                    }
                    // Counts only the products that have at least one deal. For example, 5
                    // products of which 3 have deals gives a count of 3.
                    analyticsManager.setTempTag(Analytics.TempKey.DEALS_ITEM_COUNT, LDList.count(triplet.getFirst(), (product) -> product.getDeals().length != 0));

                    analyticsManager.setMainScreen(Analytics.Screen.WEEKLY_FLYER);
                    // The page view is sent here on every product list, after the temporary tags
                    // above are set. This is why the trackPageView override records nothing.
                    analyticsManager.trackPageView();
                })
                .compose(bindToLifecycle())
                .subscribe();

        // push graphic view controller
        getViewFlyerClickedAsObservable()
                .compose(bindOnMainThread(unit -> ((WeeklyFlyerNavigationController) ViewControllerUtils.getNavigationViewController(this)).pushState(WeeklyFlyerNavigationController.State.GRAPHIC)))
                .subscribe();


        // bind the flyer date
        viewModel
                .flyerDateAsObservable()
                .filter((date) -> !TextUtils.isEmpty(date))
                .compose(bindOnMainThread(dateTextView::setText))
                .subscribe();

        // Each list of sort options the view model publishes becomes the sort button's choices.
        viewModel.getSortOptions()
                .compose(bindOnMainThread(sortButton::setSource))
                .subscribe();

        // A separate subscription from the one in getSelectedSortOptionAsObservable. On every sort
        // pick it scrolls both list widgets back to the first item.
        sortButton.getSortChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(sortOption -> {
                    productList.scrollToPosition(0);
                    productListV2.scrollToPosition(0);
                })
                .compose(bindToLifecycle())
                .subscribe();

        // Shows the filter sheet from the root presentable controller, sliding in from the top,
        // rather than from this controller's own container.
        filterButton.getClickedAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(unit -> ViewControllerExtKt.getRootPresentableViewController(this).present(filterViewController, PcxViewControllerAnimations.getSlideTop(), null))
                .compose(bindToLifecycle())
                .subscribe();

        // Shows the no-results view when the view model reports an error state and removes it from
        // layout otherwise.
        viewModel.showErrorView
                .map(showView -> showView ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(emptyView::setVisibility))
                .subscribe();

        // The mapping is inverted here: when the flyer has no results, the whole filter and sort
        // row is hidden.
        viewModel.getFlyerNoResults()
                .map(noResults -> noResults ? View.GONE : View.VISIBLE)
                .compose(bindOnMainThread(filtersLayout::setVisibility))
                .subscribe();

        // The filter button is shown only when the view model says filters are available.
        viewModel.getHasFilters()
                .map(hasFilters -> hasFilters ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(filterButton::setVisibility))
                .subscribe();

        // The sort button is shown only when sort options are available.
        viewModel.getHasSort()
                .map(hasSort -> hasSort ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(sortButton::setVisibility))
                .subscribe();
    }

    /**
     * Raw click stream of the view-flyer button, consumed in bind() to switch to the graphic
     * state.
     */
    public Observable<Unit> getViewFlyerClickedAsObservable() {
        return viewFlyerButton.getClickedAsObservable();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

	/**
	 * Page views are tracked by the analytics subscription in bind() instead, so this override
	 * records nothing.
	 */
	@Override
	public void trackPageView(){
		// do nothing
	}

    @Override
    public Observable<Unit> getLoadMoreEvents() {
        // Load-more events from both list widgets are merged, so whichever list is in use can
        // request the next page.
        return Observable.merge(productList.getLoadMore(), productListV2.getLoadMoreObservable());
    }

    @Override
    public Observable<SortOption> getSelectedSortOptionAsObservable() {
        // Starts with a fresh SortOption so subscribers have a sort value before the user picks
        // one.
        return sortButton.getSortChanges().startWith(new SortOption());
    }

    @Override
    public ObservableSource<LifeCycleEvent> getTakeUntilSource() {
        // Streams that use this source stop when the controller receives STOP.
        return observeLifecycleEvent(LifeCycleEvent.STOP);
    }

    @Override
    public Observable<List<Facet>> getFilterChanges() {
        // The empty starting list stands for no filters applied, until the sheet emits its first
        // applied set.
        return filterViewController.getApplyChanges().startWith(new ArrayList<Facet>());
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
    public Observable<List<SearchProduct>> getProductChanges() {
        return viewModel.getProducts();
    }

    @Override
    public INavigationViewController getProductListActionPresenter() {
        // Product actions are presented on the enclosing navigation controller rather than on this
        // controller.
        return ViewControllerUtils.getNavigationViewController(this);
    }

    @Override
    public Observable<Unit> getDisplayErrorModalAsObservable() {
        return viewModel.getShowFetchProductsError();
    }

    @Override
    public void onPause() {
        // The shimmer's registrations are released before the superclass pause runs.
        shimmer.unregisterAll();
        super.onPause();
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.weekly_flyer_title;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_weekly_flyer_list;
    }
}
