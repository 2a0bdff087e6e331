/*
 * Turns a stream of product search results into the observables a paginated product list needs:
 * products, loading placeholders, facets, sort options, loading and empty-state flags, and a
 * fetch-error signal. Subclasses push responses into results and supply the network-failure
 * stream. init() and initErrorObserver() must run before any lateinit observable is read. After
 * the error stream emits, a shared flag makes getCanLoadMore return false, which affects both
 * canLoadMoreProducts and the canLoadMore value in productsV2.
 */
package com.allelin.cnc.viewmodel

import android.util.Pair

import com.jakewharton.rx.ReplayingShare
import com.allelin.cnc.models.ProductLoadingData
import com.allelin.common.api.models.product.Facet
import com.allelin.common.api.models.product.ProductSearchResults
import com.allelin.common.api.models.product.SearchProduct
import com.allelin.common.db.LDDatabase
import com.allelin.common.ui.widget.navigation.ILDProductRecyclerViewPaginationSource
import com.allelin.common.util.activitytracker.BooleanActivityMonitor
import com.allelin.pcx.models.api.SortOption
import com.allelin.producttile.ProductTileAdapterViewModel
import com.allelin.producttile.list.IPCExpressRecyclerPaginationSource
import com.allelin.producttile.models.PcxProductTileModel

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

/**
 * Length of the all-null placeholder list that productsV2 emits before any results arrive.
 */
const val NUMBER_OF_LOADING_ELEMENTS = 8

abstract class AbstractProductListViewModel(productTileV2Observable: Observable<Boolean>?,
                                            val tileAdapterViewModel: ProductTileAdapterViewModel?,
                                            val database: LDDatabase) : ILDProductRecyclerViewPaginationSource, IPCExpressRecyclerPaginationSource {

    val results: BehaviorSubject<ProductSearchResults> = BehaviorSubject.create<ProductSearchResults>()
    val networkMonitor = BooleanActivityMonitor()

    /**
     * to get updates about whether product tile v2 feature is enabled
     */
    protected val productTileV2Observable: Observable<Boolean>? = productTileV2Observable
    val productTileV2Model: Observable<out Pair<Boolean, out ProductTileAdapterViewModel?>>
    /**
     * Starts true so pagination is allowed at first. It is set to false only in
     * initErrorObserver's doOnNext, which runs only while showFetchProductsError has a subscriber.
     */
    private val fetchProductsSuccessful: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    @JvmField
    var auxiliaryModels: List<PcxProductTileModel> = ArrayList()
    lateinit var    products: Observable<List<SearchProduct>>
    lateinit var    productsV2: Observable<ProductLoadingData>
    val facets: Observable<List<Facet>>
    lateinit var    sortOptions: Observable<List<SortOption>>
    lateinit var    loading: Observable<Boolean>
    lateinit var    hasSort: Observable<Boolean>
    lateinit var    hasFilters: Observable<Boolean>
    lateinit var    flyerNoResults: Observable<Boolean>
    lateinit var    showFetchProductsError: Observable<Unit>

    init {
        // With no V2 flag stream, subscribers get a single fixed pair of false and null.
        productTileV2Model = productTileV2Observable?.map { Pair(it, tileAdapterViewModel) } ?: Observable.just(Pair(false, null))
        // ReplayingShare hands late subscribers the last facet list without subscribing upstream
        // again.
        facets = results.map { response -> response.searchResults.facets }.compose(ReplayingShare.instance())
    }

    fun init() {
        // distinctUntilChanged plus share rebuilds productsV2 only when shoppability actually
        // changes, through one upstream subscription.
        val cartShoppable = database.cartManager.isCartShoppable().distinctUntilChanged().share()
        this.products = results.map { x -> x.searchResults.products }

        // The switchMap maps results again for each new shoppable value, and the BehaviorSubject
        // replays its latest response to it. startWith first emits the placeholder list with
        // canLoadMore false and isCartShoppable true.
        this.productsV2 = cartShoppable.switchMap { isCartShoppable ->
            results.map { searchResults ->
                ProductLoadingData(products = searchResults.searchResults.products, canLoadMore = getCanLoadMore(searchResults), isCartShoppable = isCartShoppable)
            }
        }.startWith(
            Observable.just(
                ProductLoadingData(
                    // placeholder entries shown while the first page loads
                    List(NUMBER_OF_LOADING_ELEMENTS) { null },
                    false,
                    true
                )
            )
        )

        sortOptions = results.map {
            it.searchResults
        }.map { it.sort }.share()

        // After the negation, a monitor emission of false with V2 disabled gives loading true. A
        // true emission, or V2 enabled, gives false.
        loading = networkMonitor.isActiveAsObservable.distinctUntilChanged().map { !it }.switchMap { isNetworkActive ->
            (productTileV2Observable ?: Observable.just(false)).map { isV2Enabled ->
                isNetworkActive && !isV2Enabled
            }
        }

        hasSort = results.map {
            it.searchResults.sort.isNotEmpty()
        }

        hasFilters = results.map(AbstractProductListViewModelInitHasFiltersClosure)

        // Emits only once results, hasFilters and hasSort have each emitted. For example, 5
        // products with no facets but a non-empty sort give false, and 0 products always give
        // true.
        flyerNoResults = Observables.combineLatest(
                results,
                hasFilters,
                hasSort,
                { latestResults, hasFilters, hasSort ->
                    val searchResults = latestResults.searchResults

                    searchResults.products.isEmpty() || (!hasFilters && !hasSort)
                })
    }

    /**
     * share keeps the fetchProductsSuccessful side effect to one run per failure, however many
     * subscribers there are.
     */
    fun initErrorObserver() {
        showFetchProductsError = getNetworkRequestFailedAsObservable()
            .doOnNext {
                fetchProductsSuccessful.onNext(false)
            }.map(AbstractProductListViewModelInitErrorObserverToUnitClosure).share()
    }

    abstract fun getNetworkRequestFailedAsObservable(): Observable<Unit>

    override fun canLoadMoreProducts(): Boolean {
        // Stays null until the first response is pushed, so pagination reports false before that.
        val lastSearchResults = results.value
        return if (lastSearchResults != null) {
            getCanLoadMore(lastSearchResults)
        } else {
            false
        }
    }

    internal fun getCanLoadMore(response: ProductSearchResults?): Boolean {
        // For example, 20 products with totalNumberOfResults 45 give true, and 45 of 45 give
        // false. A null response or missing pagination counts as 0, so the result is false.
        if (fetchProductsSuccessful.hasValue() && fetchProductsSuccessful.value!!) {
            val products = response?.searchResults?.products?.size ?: 0
            val pagination = response?.searchResults?.pagination?.orNull()?.totalNumberOfResults ?: 0
            return products < pagination
        }
        return false
    }
}
