/*
 * Runs a product-search listing screen as RxJava streams. The view controller supplies the search
 * query, sort picks and filter changes, which become RequestData sent to the repository. The
 * results subject holds the latest search result, and the products, sort, filter and pagination
 * streams are all read from it. init must run before any lateinit stream is read, because it
 * assigns all of them. Load-more taps build a next-page request from the last result, and the
 * analytics streams track clicks, sorts and result counts. The top-level helpers turn loading data
 * into tile lists, selected filter values into a Filter, and sort codes into a Sort.
 */
package com.allelin.cnc.viewmodel

import android.text.TextUtils
import com.jakewharton.rx.ReplayingShare
import com.allelin.cnc.models.ProductSearchLoadingData
import com.allelin.common.db.LDDatabase
import com.allelin.common.util.LDTranformers
import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.ProductSearchResult
import com.allelin.pcx.models.api.RequestData
import com.allelin.pcx.models.api.SortOption
import com.allelin.pcx.services.ProductSearchRepository
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.producttile.ProductTileAdapterViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.allelin.pcx.models.api.Filter
import com.allelin.pcx.models.api.Sort
import com.allelin.pcx.models.api.Value
import com.allelin.pcx.models.api.productTileModel
import com.allelin.producttile.models.FullScreenModel
import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.producttile.models.ProductTileEmptyState
import com.allelin.producttile.models.ProductTileLoadingModel
import com.allelin.producttile.models.addLoadingIfCanLoadMore
import io.reactivex.ObservableTransformer

/*
 * View Model that:
 *   1. Requests products from the product search repo and exposes the product data to the view
 *   2. Provides filter data and maps user filter actions to a request to the product search repo
 *   3. Provides sorting data and maps user sort actions to a sort options request to the product search repo
 */
class SearchResultPlpViewModel(
        val repository: ProductSearchRepository,
        val productTileAdapterViewModel: ProductTileAdapterViewModel,
        val database: LDDatabase,
        val analyticsController: PcxAnalyticsController) {

    /**
     * This and the other lateinit streams are assigned only in init, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var maxSearch: Observable<Int>

    lateinit var listShouldScrollTop: Observable<Boolean>

    lateinit var requestResult: Observable<ProductSearchResult>

    lateinit var products: Observable<ProductSearchLoadingData>

    lateinit var showSorting: Observable<Boolean>

    lateinit var showFilters: Observable<Boolean>

    lateinit var sortOptions: Observable<List<SortOption>>

    lateinit var trackAnalyticsEventAsObservable: Observable<Unit>

    /**
     * Starts true so getCanLoadMore can allow paging before any fetch has finished; processRequest
     * then sets it on each response.
     */
    private val fetchProductsSuccessful: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * A PublishSubject replays nothing, so only subscribers present when a fetch fails see the
     * error event.
     */
    private val showFetchProductsErrorSubject: PublishSubject<Unit> = PublishSubject.create()
    val showFetchProductsError: Observable<Unit> = showFetchProductsErrorSubject.hide()

    /**
     * Has no default value, so the derived streams emit nothing until a first result arrives, and
     * later subscribers get the latest result at once.
     */
    val results: BehaviorSubject<ProductSearchResult> = BehaviorSubject.create()

    /**
     * ReplayingShare keeps one upstream subscription and replays the last filter groups to each
     * new subscriber.
     */
    val filters: Observable<List<FilterGroups>> =
            results
                    .map { it.filterGroups }
                    .compose(ReplayingShare.instance())

    fun init(view: ISearchResultPlpViewController) {

        // distinctUntilChanged stops products from re-subscribing to results when the same
        // shoppable flag repeats, and share gives one cart subscription.
        val isCartShoppable = database.cartManager.isCartShoppable()
                .distinctUntilChanged()
                .share()

        // switchMap drops the old inner stream on each flag change, and because results is a
        // BehaviorSubject the new inner stream gets the current result immediately.
        products = isCartShoppable.switchMap { isShoppable ->
            results.map { ProductSearchLoadingData(it.results, getCanLoadMore(it), isShoppable) }
        }

        sortOptions = results.map { it.sorts }.share()

        // Sorting stays hidden when the search returned no products, even if sort options exist.
        showSorting = results.map { it.results.isNotEmpty() && it.sorts.isNotEmpty() }

        showFilters = results.map { it.results.isNotEmpty() && it.filterGroups.isNotEmpty() }

        // The starting SortOption lets combineLatest emit before the user picks a sort; its code
        // still goes through buildSort.
        val latestSort = view.selectedSortOptionAsObservable
                .startWith(SortOption())

        // The empty starting list makes getFilter return a Filter with every list null and the
        // promotions flag false.
        val latestFilter = view.filterChanges
                .startWith(arrayListOf<FilterGroups>())

        // The query has no starting value, so no request is made until the view emits a first
        // query.
        val query = view.searchQueryAsObservable

        // Any change to query, sort or filters emits a page-0 request, and switchMap cancels a
        // still-running request so a stale response cannot arrive after a newer one.
        val requestValue =
                Observables.combineLatest(
                        query,
                        latestSort,
                        latestFilter) { searchQuery, sort, filterGroups ->
                    RequestData(searchQuery, buildSort(sort.code), getFilter(filterGroups), 0)
                }
                        .switchMap { processRequest(it) }

        // Every fresh search result scrolls the list back to the top
        listShouldScrollTop =
                requestValue
                        .compose(LDTranformers.bind(results))
                        .map { true }
                        .startWith(true)

        // Load-more builds its request from the last emitted result's page plus one and keeps the
        // current sort and filters. It sends the last result's corrected query. Taps are ignored
        // until results has emitted and while totalResults is null or zero.
        requestResult =
                view.loadMoreAsObservable
                        .withLatestFrom(results) { _, result -> result }
                        .filter { it.pagination.totalResults ?: 0 > 0 }
                        .withLatestFrom(latestSort, latestFilter) { result, sort, filterGroups ->
                            RequestData(result.correctedQuery ?: "", buildSort(sort.code), getFilter(filterGroups),
                                    (result.pagination.pageNumber ?: 0) + 1)
                        }
                        .flatMap { processRequest(it) }
                        .compose(LDTranformers.bind(results,
                                BiFunction<ProductSearchResult, ProductSearchResult, ProductSearchResult> { _, response ->
                                    response
                                }))

        // Emits the total result count of each result.
        maxSearch = results.map { it.pagination }.map { it.totalResults }

        // The analytics events are sent from doOnNext, so nothing is tracked unless this merged
        // stream is subscribed.
        trackAnalyticsEventAsObservable =
                Observable.merge(
                        view.filterClickedObservable
                                .map { Unit }
                                .map(SearchResultPlpViewModelInitTrackFilterChangesEventClosure)
                                .doOnNext(analyticsController::track)
                                .map { Unit },
                        trackSort(view),
                        trackMaxSearch(view))
    }

    /**
     * Unlike the search path, load-more uses flatMap to call this, so earlier page requests keep
     * running when another tap arrives.
     */
    private fun processRequest(data: RequestData): Observable<ProductSearchResult> =
            repository.getSearch(data)
                    .doOnNext {
                        // The check runs before the filter below, so a response without
                        // productSearch still raises the error event and clears the flag before it
                        // is dropped.
                        if (it.productSearch == null) {
                            showFetchProductsErrorSubject.onNext(Unit)
                            fetchProductsSuccessful.onNext(false)
                        } else {
                            fetchProductsSuccessful.onNext(true)
                        }
                    }
                    .filter { it.productSearch != null }
                    .map { it.productSearch }

    /**
     * Each selected sort option sends two events, a sort change and a sort page view. A null code
     * is sent as "".
     */
    private fun trackSort(view: ISearchResultPlpViewController): Observable<Unit> =
            Observable.merge(
                    view.sortClickedObservable
                            .map { Unit }
                            .map(SearchResultPlpViewModelTrackSortTrackSortButtonClickedEventClosure)
                            .doOnNext(analyticsController::track)
                            .map(SearchResultPlpViewModelTrackSortTrackSortButtonClickedPageViewClosure)
                            .doOnNext(analyticsController::track)
                            .map { Unit },
                    view.selectedSortOptionAsObservable
                            .map(SearchResultPlpViewModelTrackSortTrackSortChangesEventClosure)
                            .doOnNext(analyticsController::track)
                            .map { Unit },
                    view.selectedSortOptionAsObservable
                            .map(SearchResultPlpViewModelTrackSortTrackSortPageViewEventClosure)
                            .doOnNext(analyticsController::track)
                            .map { Unit })

    /**
     * Each of the three merged streams fires on every maxSearch emission, using the latest values
     * of its other sources.
     */
    private fun trackMaxSearch(view: ISearchResultPlpViewController): Observable<Unit> {
        // startWith sits after share, so each subscriber first gets "" and then the shared filter
        // strings.
        val selectedFiltersAnalyticsString = view.filterChanges
                .map(SearchResultPlpViewModelTrackMaxSearchSelectedFiltersAnalyticsStringClosure)
                .share()
                .startWith("")
        // Reports the sort whose selected flag is set in the latest results, or "" if none is, rather
        // than the user's last tap.
        val selectedSortString = sortOptions
                .map(SearchResultPlpViewModelTrackMaxSearchSelectedSortStringClosure)
                .startWith("")

        // withLatestFrom drops count emissions until every other source has emitted. The first
        // stream skips empty filter strings, so it tracks only once a non-empty string has
        // arrived, and the second and third wait for a search query.
        return Observable.merge(
                maxSearch
                        .withLatestFrom(selectedFiltersAnalyticsString.filter { !TextUtils.isEmpty(it) },
                                SearchResultPlpViewModelTrackMaxSearchInlinedWithLatestFromFilterApplyClosure())
                        .doOnNext(analyticsController::track)
                        .map { Unit },
                maxSearch.withLatestFrom(selectedFiltersAnalyticsString,
                        selectedSortString,
                        view.searchQueryAsObservable,
                        SearchResultPlpViewModelTrackMaxSearchInlinedWithLatestFromPageViewClosure())
                        .doOnNext(analyticsController::track)
                        .map { Unit },
                maxSearch.withLatestFrom(view.searchQueryAsObservable,
                        SearchResultPlpViewModelTrackMaxSearchInlinedWithLatestFromSearchContentClosure())
                        .doOnNext(analyticsController::track)
                        .map { Unit })

    }

    // More pages remain while the loaded count is below the total result count
    internal fun getCanLoadMore(result: ProductSearchResult?): Boolean =
            fetchProductsSuccessful.value?.takeIf { it }?.let {
                // Counts pages as 0-based: pageSize 20, pageNumber 1 gives 40 loaded, so with
                // totalResults 45 another page can load. Any failed fetch makes this false until
                // a later fetch succeeds and sets the flag back to true.
                result?.pagination?.let {
                    // A null pageSize or pageNumber makes the loaded count 0, so paging is allowed
                    // whenever totalResults is above 0.
                    val totalResults = (it.pageSize ?: 0) * (it.pageNumber?.plus(1) ?: 0)
                    totalResults < (it.totalResults ?: 0)
                }
            } ?: false

}

/**
 * Builds the tile list for each emission: product models, then a loading tile when more can load,
 * then an empty-state tile if the list is still empty.
 */
fun getProductTileModelList(state: ProductTileEmptyState):
    ObservableTransformer<ProductSearchLoadingData, List<PcxProductTileModel>> =
    ObservableTransformer { upStream ->
        upStream
            .map { (products, canLoadMore, isFavouritesEnabled) ->
                products.map {
                    // A null product entry becomes a loading placeholder tile.
                    it?.productTileModel(isFavouritesEnabled)
                        ?: ProductTileLoadingModel()
                } to canLoadMore
            }
            .map {
                it.first.addLoadingIfCanLoadMore(it.second)
            }.map {
                it.checkError(state)
            }
    }

/**
 * A non-empty list is returned unchanged. An empty one gets a single full-screen tile, and the
 * when covers every ProductTileEmptyState value.
 */
private fun List<PcxProductTileModel>.checkError(state: ProductTileEmptyState): List<PcxProductTileModel> {
    return if (isNotEmpty()) {
        this
    } else when (state) {
        ProductTileEmptyState.FILTER -> this + listOf(FullScreenModel.EmptyFilterProductTileModel)
        ProductTileEmptyState.SEARCH -> this + listOf(FullScreenModel.EmptySearchProductTileModel())
        ProductTileEmptyState.FAVOURITES -> this + listOf(FullScreenModel.EmptyFavouritesProductTileModel)
    }
}

/**
 * Collects the codes of selected values into one list per filter code. For example, a "category"
 * group with selected values a and b gives a Filter holding [a, b] as categories and null or false
 * for the rest.
 */
internal fun getFilter(facets: List<FilterGroups>): Filter {
    val categories = mutableListOf<String>()
    val promotions = mutableListOf<String>()
    val guardingStarsProductRatingSearch =
        mutableListOf<String>()
    val priceRange = mutableListOf<String>()
    val productBrand = mutableListOf<String>()
    val weeklyFlyer = mutableListOf<String>()
    facets.forEach {
        // Groups with a null code are skipped entirely, and unselected values are never collected.
        it.code?.run {
            it.values.filter { value: Value ->
                value.selected
            }.forEach {
                // Enum valueOf throws IllegalArgumentException when the upper-cased group code
                // matches no FilterCodes entry.
                when (FilterCodes.valueOf(toUpperCase())) {
                    // A selected value with a null code adds nothing.
                    FilterCodes.CATEGORY -> it.code?.run { categories.add(this) }
                    FilterCodes.PROMOTIONS -> it.code?.run { promotions.add(this) }
                    FilterCodes.GUIDINGSTARSRATING -> it.code?.run {
                        guardingStarsProductRatingSearch.add(this)
                    }
                    FilterCodes.PRICERANGES -> it.code?.run { priceRange.add(this) }
                    FilterCodes.PRODUCTBRAND -> it.code?.run { productBrand.add(this) }
                    FilterCodes.WEEKLYFLYER -> it.code?.run { weeklyFlyer.add(this) }
                }
            }
        }
    }

    // Empty lists are sent as null. The second argument is true exactly when at least one
    // promotion value is selected.
    return Filter(
        categories.ifEmpty { null },
        promotions.isNotEmpty(),
        promotions.ifEmpty { null },
        guardingStarsProductRatingSearch.ifEmpty { null },
        priceRange.ifEmpty { null },
        productBrand.ifEmpty { null },
        weeklyFlyer.ifEmpty { null }
    )
}

/**
 * Only these three codes give a sort, so "title-asc" gives Sort(title = "asc"), and any other
 * code, including null, gives null.
 */
internal fun buildSort(sortCode: String?): Sort? {
    return when (sortCode) {
        "title-asc" -> Sort(title = "asc")
        "price-asc" -> Sort(price = "asc")
        "price-desc" -> Sort(price = "desc")
        else -> null
    }
}
