/*
 * Merges the favourite-click streams of every ProductImageCarousel in a list of item view models
 * into one Boolean stream, dropping all other items.
 */
package com.allelin.pdp.viewmodels

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object GroceryPdpViewModelInitWithFavouriteClicksClosure : Function<List<PDPItemViewModel>, Observable<Boolean>> {
    override fun apply(it: List<PDPItemViewModel>): Observable<Boolean> =
        Observable.fromIterable(it)
            .filter { item -> item is ProductImageCarousel }
            .map { item -> item as ProductImageCarousel }
            .flatMap { carousel -> carousel.favouriteClicked }
}
