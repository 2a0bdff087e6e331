package com.allelin.cnc.viewmodel

import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience
import com.allelin.common.db.LDDatabase
import com.allelin.common.db.entity.NavigationNode
import com.allelin.producttile.ProductTileAdapterViewModel

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Depth of a navigation node, from department (1) down to sub-category (3).
 */
private const val CATEGORY_LEVEL = 2
private const val SUB_CATEGORY_LEVEL = 3
private const val DEPARTMENT_LEVEL = 1

/**
 * Category listing: one row per child of the shown node, led by a carousel of the children
 * available in grocery. Each row holds the first page of that child's products, as a product tile
 * carousel when tile v2 is on, else as a legacy section. Taps on a child or on "show all" become
 * navigation events.
 */
class CategoryListingViewModel(
    internal val categoryServiceApi: ICategoryServiceApi,
    internal val productTileV2: Observable<Boolean>,
    private val productFacadeV3: Observable<ProductFacadeV3Experience>,
    private val database: LDDatabase,
    val adapterViewModel: ProductTileAdapterViewModel
) {

    lateinit var models: Observable<MutableList<CategoryListModel>>
        private set

    lateinit var navigation: Observable<NavigationEvent>
        private set

    /**
     * Must run before models or navigation are read, because both are lateinit.
     */
    fun init(node: NavigationNode, eventSource: ICategoryListingEventSource) {
        // Every change of the cart's shoppable flag rebuilds the rows, so tiles show the new state.
        models = database.cartManager.isCartShoppable()
            .distinctUntilChanged()
            .switchMap(CategoryListingViewModelInitRowsClosure(this, node))

        navigation = Observable.merge(
            eventSource.itemClicked
                .withLatestFrom(productFacadeV3) { clicked, experience -> Pair(clicked, experience) }
                .map(CategoryListingViewModelInitItemClickedNavigationClosure),
            eventSource.showAllClicked
                .withLatestFrom(productFacadeV3) { clicked, experience -> Pair(clicked, experience) }
                .map(CategoryListingViewModelInitShowAllNavigationClosure)
        )
    }

    /**
     * Where a tap leads, each carrying the node that was tapped.
     */
    sealed class NavigationEvent {
        data class L4PlpListing(val node: NavigationNode) : NavigationEvent()
        data class PlpListing(val node: NavigationNode) : NavigationEvent()
        data class CategoryListing(val node: NavigationNode) : NavigationEvent()
    }
}
