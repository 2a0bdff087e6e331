/*
 * Displays a product list page of search results for one fixed query. The controller hands itself
 * to a view model as the source of user input (query, filter, sort and load-more streams), then
 * subscribes to the view model's outputs and renders them: a result-count header, filter and sort
 * button visibility, sort options, product tiles and fetch errors. All wiring happens in onStart,
 * after the layout exists, because the input properties at the bottom reach their views through
 * the binding. The product stream is shared so the layout-manager switch and the list update react
 * to the same emissions.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.recyclerview.widget.LinearLayoutManager

import ca.allelin.pizazz.component.widget.PcExpressShimmer

import com.jakewharton.rxbinding3.view.clicks
import com.allelin.analytics.Analytics
import com.allelin.analytics.product.AddToCartAnalyticsContextData
import com.allelin.cnc.R
import com.allelin.cnc.databinding.ViewControllerSearchResultPlpBinding
import com.allelin.cnc.viewmodel.ISearchResultPlpViewController
import com.allelin.cnc.viewmodel.getProductTileModelList
import com.allelin.common.LDApp
import com.allelin.common.ui.widget.LDButton
import com.allelin.common.ui.widget.LDGridLayoutManager
import com.allelin.common.ui.widget.LDSortButton
import com.allelin.common.ui.widget.toolbars.LDToolbarSearch
import com.allelin.common.ui.widget.toolbars.ToolbarButton
import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.SortOption
import com.allelin.pcxcore.PcxViewControllerAnimations
import com.allelin.pcxcore.rootPresentableViewController
import com.allelin.pcxcore.replaceAll
import com.allelin.producttile.ProductTileAdapter
import com.allelin.producttile.models.FullScreenModel
import com.allelin.producttile.models.ProductTileEmptyState
import com.allelin.producttile.models.ProductTileModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import teldara.viewcontroller.navigation.navigationViewController

/**
 * The Search Result Product List Page View Controller.
 *
 * @param context The context.
 * @param searchQuery The searched query.
 */
class SearchResultPlpViewController(
    context: Context,
    private val searchQuery: String
) : ToolBarViewController<LDToolbarSearch>(context), ISearchResultPlpViewController,
    IUIConfigViewController {

    override fun getPrimaryButton(): ToolbarButton = ToolbarButton.Cart

    override fun getSecondaryButton(): ToolbarButton = ToolbarButton.Back

    /**
     * Bound on first use rather than at construction, so getView() is only read from onStart and
     * the input properties.
     */
    private val binding by lazy { ViewControllerSearchResultPlpBinding.bind(getView()) }

    private val viewModel = LDApp.getAppComponent().createSearchResultPlpViewModel()

    private val crashlytics = LDApp.getAppComponent().crashlyticsManager

    /**
     * Shares the view model's filters; its applied changes are exposed below as filterChanges for
     * the view model to consume.
     */
    private val filterViewController = ProductFilterViewController(
        context,
        viewModel.filters,
        Analytics.FilterSource.FromSearch
    )

    /**
     * Passed to the product tile adapter together with the shimmer layout, and cleared in onPause.
     */
    val shimmer = PcExpressShimmer(context)

    /**
     * Emits the query once; the query never changes for this controller.
     */
    override val searchQueryAsObservable: Observable<String> = Observable.just(searchQuery).share()

    override val filterChanges = filterViewController.getApplyChanges()

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)

        // The field only displays the query and cannot take focus; a tap dismisses this screen
        // instead (see the click subscription in onStart).
        toolbar.search.apply {
            setText(searchQuery)
            isFocusable = false
        }
    }

    override fun onStart() {
        super.onStart()

        // The same padding is used for both the horizontal and vertical offsets of the sort popup.
        context.resources.getDimension(R.dimen.sort_window_padding).toInt().let {
            binding.searchBarLayout.filterLayout.findViewById<LDSortButton>(R.id.btn_sort).setPresentationOffsetX(it)
            binding.searchBarLayout.filterLayout.findViewById<LDSortButton>(R.id.btn_sort).setPresentationOffsetY(it)
        }

        binding.searchBarLayout.filterLayout.findViewById<LDSortButton>(R.id.btn_sort)
            .setPresenter(activity, this)

        // initialize viewModel
        viewModel.init(this)

        // Substitutes both placeholder keys in the header template, e.g. a count of 42 for the
        // query "milk" puts 42 in place of the quantity key and milk in place of the query key.
        viewModel.maxSearch
            .map {
                context.getString(R.string.and_plp_search_results_amount).replaceAll(
                    context.getString(R.string.key_quantity) to it.toString(),
                    context.getString(R.string.key_query) to searchQuery
                )
            }
            .bindOnMainThread(binding.header::setText)
            .subscribe()

        viewModel.productTileAdapterViewModel.addToCartAnalyticsContextData =
            AddToCartAnalyticsContextData.create(
                Analytics.Screen.SEARCH_RESULTS,
                Analytics.PageTemplate.SRP
            )

        binding.productsRv.setProductTileAdapter(
            ProductTileAdapter(viewModel.productTileAdapterViewModel, shimmer, binding.shimmerLayout)
        )

        binding.productsRv.errorLogger = crashlytics

        // Rapid scroll-to-top requests within 100 ms collapse to one, and false values are
        // dropped, so only a settled true scrolls the list.
        viewModel.listShouldScrollTop
            .debounce(100L, TimeUnit.MILLISECONDS)
            .filter { it }
            .bindOnMainThread {
                binding.productsRv.scrollToPosition(0)
            }
            .subscribe()

        viewModel.requestResult
            .compose(bindToLifecycle())
            .subscribe()

        viewModel.showFilters
            .map { if (it) VISIBLE else GONE }
            .bindOnMainThread {
                binding.searchBarLayout.filterLayout.findViewById<LDButton>(R.id.btn_filters).visibility = it
            }
            .subscribe()

        viewModel.showSorting
            .map { if (it) VISIBLE else GONE }
            .bindOnMainThread {
                binding.searchBarLayout.filterLayout.findViewById<LDSortButton>(R.id.btn_sort).visibility = it
            }
            .subscribe()

        viewModel.sortOptions
            .bindOnMainThread(binding.searchBarLayout.filterLayout.findViewById<LDSortButton>(R.id.btn_sort)::setSource)
            .subscribe()

        val productChanges = viewModel.products
            .observeOn(AndroidSchedulers.mainThread())
            .compose(getProductTileModelList(ProductTileEmptyState.SEARCH))
            .share()

        // A list of exactly one item that is not a ProductTileModel, such as the search empty
        // state from getProductTileModelList, switches to a single-column list; anything else uses
        // a two-column grid. distinctUntilChanged keeps the layout manager from being replaced on
        // every page of results.
        productChanges.map { it.size == 1 && it[0] !is ProductTileModel }
            .distinctUntilChanged()
            .doOnNext { noResults ->
                if (noResults) {
                    binding.productsRv.layoutManager = LinearLayoutManager(context)
                } else {
                    binding.productsRv.layoutManager = LDGridLayoutManager(context, 2)
                }
            }
            .compose(bindToLifecycle())
            .subscribe()

        productChanges
            .bindOnMainThread {
                // An empty list hides the recycler entirely; a non-empty list shows it and
                // replaces its contents.
                binding.productsRv.let { states ->
                    states.visibility =
                        if (it.isEmpty()) {
                            GONE
                        } else {
                            VISIBLE
                        }

                    states.updateProducts(it)
                }
            }.subscribe()

        // Does nothing when the controller has no navigation controller.
        toolbar.search.clicks()
            .doOnNext {
                navigationViewController?.dismiss(false, null)
            }
            .compose(bindToLifecycle())
            .subscribe()

        // The emitted value is ignored; any error forces a single-column layout showing only the
        // full-screen error tile.
        viewModel.showFetchProductsError
            .map { viewModel.productTileAdapterViewModel }
            .bindOnMainThread {
                binding.productsRv.let { states ->
                    states.layoutManager = LinearLayoutManager(context)
                    states.updateProducts(listOf(FullScreenModel.ErrorProductTileModel))
                }
            }.subscribe()

        // Presents the filter controller from the root controller with a slide-from-top animation.
        filterClickedObservable
            .bindOnMainThread {
                rootPresentableViewController?.present(
                    filterViewController,
                    PcxViewControllerAnimations.slideTop,
                    null
                )
            }
            .subscribe()

        // Analytics tracking is subscribed on the computation scheduler, off the main thread.
        viewModel.trackAnalyticsEventAsObservable
            .subscribeOn(Schedulers.computation())
            .compose(bindToLifecycle())
            .subscribe()
    }

    override fun onPause() {
        // The shimmer is unregistered before the superclass pause runs.
        shimmer.unregisterAll()
        super.onPause()
    }

    override fun getLayoutResId(): Int =
        R.layout.view_controller_search_result_plp

    /**
     * Each read builds a new shared stream from the current view, so these getters require the
     * binding to be available.
     */
    override val filterClickedObservable: Observable<Unit>
        get() = binding.searchBarLayout.filterLayout.findViewById<LDButton>(R.id.btn_filters).clickedAsObservable.share()

    override val sortClickedObservable: Observable<Unit>
        get() = binding.searchBarLayout.filterLayout.findViewById<LDSortButton>(R.id.btn_sort).clickedAsObservable.share()

    override val selectedSortOptionAsObservable: Observable<SortOption>
        get() = binding.searchBarLayout.filterLayout.findViewById<LDSortButton>(R.id.btn_sort).getSortChanges()

    /**
     * Exposes the recycler's own subject directly, so load-more events come straight from the list
     * view.
     */
    override val loadMoreAsObservable: PublishSubject<Unit>
        get() = binding.productsRv.loadMore
}
