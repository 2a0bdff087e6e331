/*
 * Shows product search results for one fixed query, with a search toolbar, sort and filter
 * controls, a header holding the result count and query, loading and error views, and two product
 * lists. The constructor creates the view model and a filter controller fed by the view model's
 * facets. onCreate binds the views and puts the query in the toolbar. onStart initializes the view
 * model with this controller and subscribes the view-state streams, while the view model reads the
 * query, load-more, sort and filter input through this class's getters. Shimmer registrations are
 * cleared in onPause.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressShimmer;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.ProductTileRecyclerViewManager;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IProductListErrorViewController;
import com.allelin.cnc.viewinterfaces.IProductListViewController;
import com.allelin.cnc.viewinterfaces.ISearchPlpViewController;
import com.allelin.cnc.viewmodel.SearchPlpViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDAppBarSearchLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSortButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbarSearch;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDMap;
import com.allelin.common.util.stringreplacement.IStringReplacement;
import com.allelin.common.util.stringreplacement.RxStringReplacement;
import com.allelin.common.util.stringreplacement.TextAttributeSet;
import com.allelin.common.util.stringreplacement.TextReplacement;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.pcx.models.api.SortOption;
import com.allelin.pcxcore.PcxViewControllerAnimations;
import com.allelin.pcxcore.ViewControllerExtKt;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.producttile.models.ProductTileEmptyState;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class SearchPlpViewController extends ToolBarViewController<LDToolbarSearch> implements ISearchPlpViewController,
        IProductListViewController, IProductListErrorViewController {

    /**
     * The filter and sort button ids come from a different R class than the other views, so the
     * layout must define them under that package.
     */
    @BindView(pc.express.grocery.pickup.R.id.btn_filters) LDButton filterButton;
    @BindView(R.id.filters_layout) LinearLayout filtersLayout;
    @BindView(R.id.search_bar_layout) LDAppBarSearchLayout appBarSearchLayout;
    @BindView(R.id.no_products_view) ProductNoResults noResultsView;
    @BindView(R.id.loading_view) LDLoadingView loadingView;
    @BindView(R.id.products) LDProductRecyclerView products;
    @BindView(R.id.productsV2) ProductTileListRecyclerView productV2RecyclerView;
    @BindView(R.id.header) LDTextView header;
    @BindView(pc.express.grocery.pickup.R.id.btn_sort) LDSortButton sortButton;
    @BindView(R.id.shimmerLayout) ShimmerFrameLayout shimmerLayout;

    /**
     * Created once in the constructor, presented when the filter button is tapped, and its applied
     * changes are returned by getFilterChanges.
     */
    private ProductListFilterViewController filterViewController;
    private SearchPlpViewModel viewModel = LDApp.getAppComponent().createSearchPlpViewModel();
    private final CrashlyticsManager crashlytics = LDApp.getAppComponent().getCrashlyticsManager();
    /**
     * Passed to ProductTileRecyclerViewManager in onStart and unregistered in onPause.
     */
    private final PcExpressShimmer shimmer = new PcExpressShimmer(getContext());

    /**
     * The query is fixed for the controller's lifetime; it fills the toolbar and the header text,
     * and it is the only value from getSearchQueryAsObservable.
     */
    private final String searchQuery;

    public SearchPlpViewController(Context context, String searchQuery) {
        super(context);
        this.searchQuery = searchQuery;

        // Field initializers run before the constructor body, so viewModel already exists when its
        // facets are passed to the filter controller here.
        filterViewController = new ProductListFilterViewController(context, viewModel.getFacets(), Analytics.FilterSource.FromSearch);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);

        loadingView.setTitle(R.string.plp_loading_title);
        loadingView.setSubtitle(R.string.plp_loading_subtitle);

        toolbar.search.setText(searchQuery);
        // The search field cannot take focus; tapping it dismisses this screen instead (see
        // onStart), so the query cannot be edited in place.
        toolbar.search.setFocusable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same dimension is used for both the horizontal and vertical offset of the sort
        // popup.
        final int sort_window_offset = (int) getContext().getResources().getDimension(R.dimen.sort_window_padding);
        sortButton.setPresentationOffsetX(sort_window_offset);
        sortButton.setPresentationOffsetY(sort_window_offset);
        sortButton.setPresenter(getActivity(), this);

        // Runs on every start, after the sort button is set up and before any view model stream is
        // subscribed.
        viewModel.init(this);

        bindLoadingView(getLoadingView(), this);
        bindProductsLayout(products, this);
        initErrorListener();

        // Both product lists, the filter bar, the no-results view and the shimmer are handed to
        // ProductTileRecyclerViewManager, together with search-specific analytics identifiers and
        // the SEARCH empty state.
        ProductTileRecyclerViewManager.bind(viewModel, this, productV2RecyclerView, products, filtersLayout, noResultsView, crashlytics,
                                            Analytics.Component.SEARCH, Analytics.PageTemplate.SRP, Analytics.Screen.SEARCH_RESULTS,
                                            ProductTileEmptyState.SEARCH, shimmer, shimmerLayout);

        // A tap on the query field dismisses through the navigation view controller with false,
        // while the no-results action below passes true.
        RxView.clicks(toolbar.search).doOnNext((unit) -> ViewControllerUtils.getNavigationViewController(this).dismissViewController(false, null))
                .compose(bindToLifecycle()).subscribe();

        // Filter taps present the filter controller from the root presentable controller with the
        // slide-from-top animation.
        getFilterClickedObservable().compose(bindOnMainThread((unit) -> ViewControllerExtKt.getRootPresentableViewController(this)
                .present(filterViewController, PcxViewControllerAnimations.getSlideTop(), null))).subscribe();

        viewModel.getSortOptions().compose(bindOnMainThread(sortButton::setSource)).subscribe();

        noResultsView.getActionClicked().doOnNext((unit) -> ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null))
                .compose(bindToLifecycle()).subscribe();

        // The header is rebuilt whenever the max count or the UI config emits, but only after both
        // have emitted once. For example, a max of 42 replaces the quantity key with "42", and the
        // query key is replaced with searchQuery styled Label3, dark, regular, inside the
        // results-amount string.
        Observable.combineLatest(viewModel.maxSearch, getUIConfigAsObservable(), Pair::new)
                .map((pair) -> LDMap.<String, IStringReplacement>ofEntries(
                        Pair.create(getContext().getString(R.string.key_quantity), new TextReplacement(String.valueOf(pair.first))),
                        Pair.create(
                                getContext().getString(R.string.key_query),
                                new TextReplacement(searchQuery, new TextAttributeSet.Builder(getContext(), pair.second)
                                        .setTextClass(ILDTextWidget.TextClass.Label3)
                                        .setTextClassColor(ILDWidget.WidgetColor.Dark)
                                        .setTextStyle(ILDTextWidget.TextStyle.Regular).build())
                        )))
                .compose(RxStringReplacement.replaceAllText(getContext(), R.string.and_plp_search_results_amount))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(header::setText).compose(bindToLifecycle()).subscribe();

        // A burst of scroll-to-top signals is reduced to its last value once 100 ms pass with no
        // new signal. False values are then dropped, and only the products list is scrolled to
        // position 0.
        viewModel.getListShouldScrollTop().debounce(100, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).filter(shouldScroll -> shouldScroll)
                .doOnNext(shouldScroll -> products.scrollToPosition(0))
                .compose(bindToLifecycle()).subscribe();

        // When the flyer has no results, the whole filters layout is hidden; otherwise it is
        // shown.
        viewModel.getFlyerNoResults().map((noResults) -> noResults ? View.GONE : View.VISIBLE)
                .compose(bindOnMainThread(filtersLayout::setVisibility)).subscribe();

        viewModel.getHasFilters().map((hasFilters) -> hasFilters ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(filterButton::setVisibility)).subscribe();

        viewModel.getHasSort().map((hasSort) -> hasSort ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(sortButton::setVisibility)).subscribe();

        // Subscribing starts the view model's analytics stream on the computation scheduler;
        // nothing is done with its values here.
        viewModel.getTrackAnalyticsEventAsObservable().subscribeOn(Schedulers.computation())
                 .compose(bindToLifecycle()).subscribe();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_search_plp;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_search_title;
    }

    @Override
    public Observable<String> getSearchQueryAsObservable() {
        // Each subscriber gets the query once, followed by completion.
        return Observable.just(searchQuery).share();
    }

    @Override
    public Observable<Unit> getLoadMoreAsObservable() {
        // Load-more signals from either list are merged, so the view model sees one stream
        // whichever list is in use.
        return Observable.merge(products.getLoadMore(), productV2RecyclerView.getLoadMore());
    }

    @Override
    public Observable<SortOption> getSelectedSortOptionAsObservable() {
        return sortButton.getSortChanges();
    }

    @Override
    public Observable<Unit> getSortButtonClicked() {
        return sortButton.getClickedAsObservable().share();
    }

    @Override
    public Observable<List<Facet>> getFilterChanges() {
        return filterViewController.getApplyChanges();
    }

    @Override
    public io.reactivex.Observable<List<SearchProduct>> getProductChanges() {
        return viewModel.getProducts();
    }

    @Override
    public INavigationViewController getProductListActionPresenter() {
        return ViewControllerExtKt.getRootPresentableViewController(this);
    }

    @Override
    public Observable<Boolean> getLoadingEvents() {
        return viewModel.getLoading();
    }

    @Nullable
    @Override
    public LDLoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.SEARCH_RESULTS;
    }

    @Override
    public Observable<Unit> getDisplayErrorModalAsObservable() {
        return viewModel.getShowFetchProductsError();
    }

    @Override
    public Observable<Unit> getFilterClickedObservable() {
        // Shared so that several subscribers reuse one click subscription on the button.
        return filterButton.getClickedAsObservable().share();
    }

    @Override
    public void onPause() {
        // Shimmer registrations are cleared before the superclass pause runs.
        shimmer.unregisterAll();
        super.onPause();
    }
}
