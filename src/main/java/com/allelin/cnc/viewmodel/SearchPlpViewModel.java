/*
 * Drives a product search results list. init wires the view controller's query, sort and filter
 * streams into search requests, and binds each response into the inherited results stream. It
 * appends further pages on load-more and builds analytics streams from the result totals. The
 * constructor only records dependencies and passes the base class a one-shot flag value, so init
 * must run before any getter is read; every stream field stays null until then. The results are
 * shared state: new searches and load-more pages both write to them, and maxSearch, the analytics
 * streams and the page append all read from them.
 */
package com.allelin.cnc.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.viewinterfaces.ISearchPlpViewController;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.Flag;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDTranformers;
import com.allelin.pcx.models.api.SortOption;
import com.allelin.pcxcore.analytics.components.IAnalyticsKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsSearchContentKey;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.producttile.ProductTileAdapterViewModel;

import io.reactivex.Observable;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchPlpViewModel extends AbstractProductListViewModel {

    /**
     * Search endpoint used both for new page-0 searches and for load-more pages.
     */
    private final ProductServiceApi.search search;
    private final PcxAnalyticsController analyticsController;
    /**
     * Total result count of the current results, emitting only when it changes; the analytics
     * streams in trackMaxSearch read it, and it is null until init.
     */
    public Observable<Integer> maxSearch;

    private Observable<Boolean> listShouldScrollTop;

    public Observable<Boolean> getListShouldScrollTop() {
        return listShouldScrollTop;
    }

    /**
     * Responses from load-more requests only, not from new searches; shared, so the page append
     * and the failure stream both work from the same requests.
     */
    private Observable<Response<ProductSearchResults>> requestResult;
    public Observable<Response<ProductSearchResults>> getRequestResult() {
        return requestResult;
    }

    /**
     * Merge of sort, filter and search analytics; events are tracked only while something
     * subscribes to it.
     */
    private Observable<Unit> trackAnalyticsEventAsObservable;

    public Observable<Unit> getTrackAnalyticsEventAsObservable() {
        return trackAnalyticsEventAsObservable;
    }

    @Inject
    public SearchPlpViewModel(ProductServiceApi.search search,
                              PcxAnalyticsController controller,
                              ProductTileAdapterViewModel producttileViewModel,
                              IFlagManager flagManager,
                              LDDatabase database) {
        // The base class gets a single boolean: true only when the ProductTileV2 flag has a search
        // experience that is active, false when that experience is null or inactive; take(1) means
        // later flag changes are ignored.
        super(flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE)
                .take(1)
                .map(experience -> experience.getSearch() != null && experience.getSearch().getActive()),
                producttileViewModel,
                database);
        this.search = search;
        this.analyticsController = controller;
    }

    /**
     * Must be called before the getters or getNetworkRequestFailedAsObservable are used; it calls
     * super.init first and then assigns every stream field.
     */
    public void init(@NotNull ISearchPlpViewController viewController) {
        super.init();

        // Starting with a default SortOption lets searches and load-more run before the user picks
        // a sort.
        Observable<SortOption> sort = viewController.getSelectedSortOptionAsObservable()
                .startWith(new SortOption());

        // An empty facet list stands for no filters until the user changes them, so combineLatest
        // is not held back waiting for a filter.
        Observable<List<Facet>> facets = viewController.getFilterChanges()
                .startWith((List<Facet>) new ArrayList<Facet>());

        // Missing pagination counts as a default Pagination, so its total is used;
        // distinctUntilChanged means appending a page whose total is still, say, 120 emits nothing
        // new, and share lets the three analytics streams reuse one chain.
        maxSearch = this.getResults()
                .map(ProductSearchResults::getSearchResults)
                .map(ProductSearchResults.SearchResults::getPagination)
                .map(pagination -> pagination.orDefault(ProductSearchResults.Pagination::new))
                .map(ProductSearchResults.Pagination::getTotalNumberOfResults)
                .distinctUntilChanged()
                .share();

        // Keeps track if new search ever existed. We use this to determine if we need to scroll the list to top.
        listShouldScrollTop = Observable.combineLatest(
                viewController.getSearchQueryAsObservable().map(text -> URLEncoder.encode(text, StandardCharsets.UTF_8.name())),
                sort,
                facets,
                (search, sortCriteria, facetParam) -> {
                    // combineLatest waits for all three inputs, and sort and facets start at once,
                    // so a search starts on the first query text; each change of text, sort or
                    // filters builds a page-0 query, and switchMap drops the previous response
                    // once a new request starts.
                    return new ProductSearchQuery(search,
                            Facet.getQuery(facetParam),
                            sortCriteria.getCode(), 0);
                })
                .switchMap(query -> search.asObservable(query.value, query.sort, query.filters, query.page)
                        .compose(getNetworkMonitor()
                                .bindLifecycleToTracker(false)))
                .withLatestFrom(sort, Pair::new)
                .map(result -> {
                    // On a failed search, keep the current results object but clear its products and pagination and apply the selected sort
                    if (!result.first.isSuccessful() && this.getResults().getValue() != null) {
                        ProductSearchResults updatedSearchWithSameResults = this.getResults().getValue();
                        updatedSearchWithSameResults.getSearchResults().setProducts(new ArrayList<>());
                        // The pagination comes from a freshly built ProductSearchResults, giving
                        // the same value a result that never loaded would have.
                        updatedSearchWithSameResults.getSearchResults().setPagination(new ProductSearchResults().getSearchResults().getPagination());
                        updatedSearchWithSameResults.getSearchResults().selectOption(result.second);
                        return updatedSearchWithSameResults;
                    } else if (!result.first.isSuccessful()) {
                        return new ProductSearchResults();
                    } else {
                        return result.first.getResult();
                    }
                })
                .compose(LDTranformers.bind(this.getResults()))
                .map(data -> true)
                .startWith(true); // Scroll to top before any search has completed

        // Each load-more signal takes the latest results. It is dropped when they have no
        // pagination or already hold every product, for example 120 of 120. Otherwise it asks for
        // the next page with the corrected query, the selected sort and the selected filters.
        requestResult = viewController.getLoadMoreAsObservable()
                .withLatestFrom(this.getResults(), (unit, search) -> search)
                .filter(data -> data.getSearchResults().getPagination().isPresent())
                .filter(data ->
                        data.getSearchResults().getProducts().size() < data.getSearchResults().getPagination().get().getTotalNumberOfResults())
                .withLatestFrom(sort, facets,
                        (currentData, sortCriteria, facetParam) -> {
                            // The next page is currentPage + 1, so a result whose pagination
                            // reports page 0 leads to a request for page 1.
                            ProductSearchResults.Pagination pagination = currentData.getSearchResults().getPagination().get();
                            // Getting next page and getting lists to pass to the next search service call
                            return new ProductSearchQuery(URLEncoder.encode(currentData.getCorrectedQuery(), StandardCharsets.UTF_8.name()),
                                    Facet.getQuery(facetParam),
                                    sortCriteria.getCode(), pagination.getCurrentPage() + 1);
                        })
                .flatMap(query -> search.asObservable(query.value, query.sort, query.filters, query.page))
                .share();

        // Only successful load-more responses are merged here. Subscribing here, bound to the view
        // lifecycle, makes appending work without any outside subscriber.
        requestResult.filter(Response::isSuccessful)
                .map(Response::getResult)
                .compose(LDTranformers.bind(this.getResults(), (existing, newResults) -> {
                    // Products are appended to the existing list and the pagination replaced by
                    // the new page's, so the next load-more reads the new current page and
                    // compares the grown list with the total.
                    existing.getSearchResults().getProducts().addAll(newResults.getSearchResults().getProducts());
                    existing.getSearchResults().setPagination(newResults.getSearchResults().getPagination());
                    return existing;
                }))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        // Runs after requestResult is assigned, because the overridden
        // getNetworkRequestFailedAsObservable below reads that field.
        this.initErrorObserver();

        // Each filter click tracks one FILTER_BY user event with no parameters.
        Observable<Unit> trackSearchEventAsObservable = viewController.getFilterClickedObservable()
                .map(__ -> new PcxAnalyticsComponent.UserEvent(Analytics.Action.FILTER_BY, null, null))
                .doOnNext(analyticsController::track)
                .map(__ -> Unit.INSTANCE);

        trackAnalyticsEventAsObservable = Observable.merge(
                trackSort(viewController),
                trackMaxSearch(viewController),
                trackSearchEventAsObservable);
    }

    @Override
    public Observable<Unit> getNetworkRequestFailedAsObservable() {
        // Emits once per failed load-more response; failed new searches are handled in the map of
        // listShouldScrollTop and never appear here. It needs init to have run, since
        // requestResult is null before it.
        return requestResult.filter(searchResponse -> !searchResponse.isSuccessful())
                .map(__ -> Unit.INSTANCE);
    }

    /**
     * Three analytics streams are merged. Each chosen sort option tracks a SORT page view and a
     * SORT_APPLY event carrying the option's code. Each tap on the sort button tracks SORT_BY and
     * then a SORT page view. The selected-sort observable is subscribed twice, so one selection
     * produces both of its events.
     */
    private Observable<Unit> trackSort(@NotNull ISearchPlpViewController viewController) {
        Observable<Unit> trackSortPageView = viewController.getSelectedSortOptionAsObservable()
                .map(__ -> new PcxAnalyticsComponent.PageView(Analytics.Screen.SORT, null, false))
                .doOnNext(analyticsController::track)
                .map(__ -> Unit.INSTANCE);

        Observable<Unit> trackSortApply = viewController.getSelectedSortOptionAsObservable()
                .map(sortOption -> {
                    HashMap<IAnalyticsKey, Object> params = new HashMap<>();
                    params.put(Analytics.TempKey.SORT_TYPE, sortOption.getCode());
                    return new PcxAnalyticsComponent.UserEvent(Analytics.Action.SORT_APPLY, params, null);
                })
                .doOnNext(analyticsController::track)
                .map(__ -> Unit.INSTANCE);

        Observable<Unit> trackSortEventAsObservable = viewController.getSortButtonClicked()
                .map(unit -> new PcxAnalyticsComponent.UserEvent(Analytics.Action.SORT_BY, null, null))
                .doOnNext(analyticsController::track)
                .map(userEvent -> new PcxAnalyticsComponent.PageView(Analytics.Screen.SORT, null, false))
                .doOnNext(analyticsController::track)
                .map(__ -> Unit.INSTANCE);

        return Observable.merge(trackSortEventAsObservable, trackSortApply, trackSortPageView);
    }

    /**
     * All three streams fire only when the total result count changes, each pairing it with the
     * latest values of other streams through withLatestFrom. withLatestFrom drops a total that
     * arrives before every paired stream has emitted.
     */
    private Observable<Unit> trackMaxSearch(@NotNull ISearchPlpViewController viewController) {
        // share plus startWith("") gives each subscriber an empty value from the start, so the
        // page view is not held back before any filter is set.
        Observable<String> filter = viewController.getFilterChanges()
                .map(AnalyticsHelper::getFiltersTrackingString)
                .share()
                .startWith("");

        // The empty start value stands for no sort chosen, letting the page view fire before any
        // sort is picked.
        Observable<String> sort = getSortOptions()
                .map(AnalyticsHelper::getSelectedSortString)
                .startWith("");

        // Empty filter strings are filtered out, so FILTER_APPLY is tracked only after a non-empty
        // filter description has been seen; it carries that description and the total, for example
        // 37 results.
        Observable<Unit> trackSearchMaxEventAsObservable = maxSearch.withLatestFrom(
                filter.filter(p -> !TextUtils.isEmpty(p)),
                Pair::create)
                .map(v -> {
                    HashMap<IAnalyticsKey, Object> params = new HashMap<>();
                    params.put(Analytics.TempKey.FILTER_TYPE, v.second);
                    params.put(Analytics.TempKey.FILTER_RESULTS_COUNT, v.first);
                    return new PcxAnalyticsComponent.UserEvent(Analytics.Action.FILTER_APPLY, params, null);
                })
                .doOnNext(analyticsController::track)
                .map(__ -> Unit.INSTANCE);

        // Product search page view
        Observable<Unit> trackSearchMaxEventAsObservable2 = maxSearch.withLatestFrom(
                filter,
                sort,
                viewController.getSearchQueryAsObservable(),
                (Integer t, String f, String s, String q) -> {
                    HashMap<IAnalyticsKey, Object> params = new HashMap<>();
                    // A total above zero counts as success: 37 gives SEARCH_SUCCESS true and
                    // SEARCH_FAILURE false, and 0 gives the reverse. Filter and sort keys are
                    // added only when their strings are non-empty.
                    params.put(Analytics.TempKey.SEARCH_SUCCESS, t > 0);
                    params.put(Analytics.TempKey.SEARCH_FAILURE, t <= 0);
                    if (!TextUtils.isEmpty(f)) {
                        params.put(Analytics.TempKey.FILTER_TYPE, f);
                        params.put(Analytics.TempKey.FILTER_RESULTS_COUNT, t);
                    }
                    if (!TextUtils.isEmpty(s)) {
                        params.put(Analytics.TempKey.SORT_TYPE, s);
                    }
                    params.put(Analytics.TempKey.SEARCH_TERM, q);
                    return new PcxAnalyticsComponent.PageView(Analytics.Screen.SEARCH_RESULTS, params, false);
                })
                .doOnNext(analyticsController::track)
                .map(__ -> Unit.INSTANCE);

        Observable<Unit> trackSearchContent = maxSearch.withLatestFrom(
                viewController.getSearchQueryAsObservable(),
                (Integer success, String q) -> {
                    HashMap<IAnalyticsKey, Object> searchContentParams = new HashMap<>();
                    // The same test as a number: 1 when the total is above zero, otherwise 0.
                    searchContentParams.put(PcxAnalyticsSearchContentKey.Success, success > 0 ? 1 : 0);
                    searchContentParams.put(PcxAnalyticsSearchContentKey.ContentType, "product");
                    searchContentParams.put(PcxAnalyticsSearchContentKey.SearchTerm, q);
                    return new PcxAnalyticsComponent.SearchContentEvent(Analytics.Action.UNSET, searchContentParams);
                })
                .doOnNext(analyticsController::track)
                .map(__ -> Unit.INSTANCE);

        Observable<Unit> trackSearchEventObservable = Observable.merge(
                trackSearchMaxEventAsObservable,
                trackSearchMaxEventAsObservable2,
                trackSearchContent);
        return trackSearchEventObservable;
    }

    /**
     * Immutable holder for one search request: encoded query text, facet query, sort code and page
     * number. Both search streams build it and unpack it field by field for the search call.
     */
    private class ProductSearchQuery {
        @NotNull
        public final String value;
        @Nullable
        public final String filters;
        @NotNull
        public final String sort;
        public final int page;

        @java.lang.SuppressWarnings("all")
        public ProductSearchQuery(@NotNull final String value, @Nullable final String filters, @NotNull final String sort, final int page) {
            this.value = value;
            this.filters = filters;
            this.sort = sort;
            this.page = page;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("all")
        public boolean equals(final java.lang.Object o) {
            if (o == this) return true;
            // Two queries are equal when value, filters, sort and page all match, with a null
            // field equal only to null; canEqual keeps the test symmetric when subclasses are
            // involved.
            if (!(o instanceof SearchPlpViewModel.ProductSearchQuery)) return false;
            final SearchPlpViewModel.ProductSearchQuery other = (SearchPlpViewModel.ProductSearchQuery)o;
            if (!other.canEqual((java.lang.Object)this)) return false;
            final java.lang.Object this$value = this.getValue();
            final java.lang.Object other$value = other.getValue();
            if (this$value == null ? other$value != null : !this$value.equals(other$value)) return false;
            final java.lang.Object this$filters = this.getFilters();
            final java.lang.Object other$filters = other.getFilters();
            if (this$filters == null ? other$filters != null : !this$filters.equals(other$filters)) return false;
            final java.lang.Object this$sort = this.getSort();
            final java.lang.Object other$sort = other.getSort();
            if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) return false;
            if (this.getPage() != other.getPage()) return false;
            return true;
        }

        @java.lang.SuppressWarnings("all")
        protected boolean canEqual(final java.lang.Object other) {
            return other instanceof SearchPlpViewModel.ProductSearchQuery;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("all")
        public int hashCode() {
            // Folds the four fields as result * 59 + field hash, using 43 for a null field, with
            // page added last; two queries that differ only by page 0 versus page 1 therefore get
            // hashes 1 apart.
            final int PRIME = 59;
            int result = 1;
            final java.lang.Object $value = this.getValue();
            result = result * PRIME + ($value == null ? 43 : $value.hashCode());
            final java.lang.Object $filters = this.getFilters();
            result = result * PRIME + ($filters == null ? 43 : $filters.hashCode());
            final java.lang.Object $sort = this.getSort();
            result = result * PRIME + ($sort == null ? 43 : $sort.hashCode());
            result = result * PRIME + this.getPage();
            return result;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("all")
        public java.lang.String toString() {
            return "SearchPlpViewModel.ProductSearchQuery(value=" + this.getValue() + ", filters=" + this.getFilters() + ", sort=" + this.getSort() + ", page=" + this.getPage() + ")";
        }

        @java.lang.SuppressWarnings("all")
        @NotNull
        public String getValue() {
            return this.value;
        }

        @java.lang.SuppressWarnings("all")
        @Nullable
        public String getFilters() {
            return this.filters;
        }

        @java.lang.SuppressWarnings("all")
        @NotNull
        public String getSort() {
            return this.sort;
        }

        @java.lang.SuppressWarnings("all")
        public int getPage() {
            return this.page;
        }
    }
}
