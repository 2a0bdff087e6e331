package com.allelin.cnc.viewmodel

import com.allelin.common.db.entity.NavigationNode

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * IN: whether the cart is shoppable
 * OUT: list models for the node's children, led by a carousel of the children available in grocery
 */
internal class CategoryListingViewModelInitRowsClosure(
    val viewModel: CategoryListingViewModel,
    val node: NavigationNode
) : Function<Boolean, Observable<MutableList<CategoryListModel>>> {

    /**
     * Builds list models from the node's children; the carousel is added after the list is
     * collected.
     */
    override fun apply(cartShoppable: Boolean): Observable<MutableList<CategoryListModel>> {
        return Observable.fromIterable(node.children)
                .map(CategoryListingViewModelInitRowsWithShoppableClosure(cartShoppable))
                .flatMap(CategoryListingViewModelInitRowsChildRowClosure(this))
                .toList().toObservable()
                .switchIfEmpty(CategoryListingViewModelInitRowsEmptyListClosure)
                .doOnNext {
                    // Filters the full child list again, not the mapped models, so the carousel
                    // holds raw nodes.
                    val carouselModels = node.children.filter { it.availableInGrocery }
                    // No carousel is added when no child is available in grocery.
                    if (carouselModels.isNotEmpty()) {
                        // Index 0 puts the carousel ahead of every child row in the list that is
                        // emitted.
                        it.add(0, CarouselModel(carouselModels))
                    }
                }

    }
}
