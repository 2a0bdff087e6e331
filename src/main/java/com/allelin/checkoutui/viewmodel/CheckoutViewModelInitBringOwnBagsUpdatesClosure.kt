package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CheckoutViewModelInitBringOwnBagsUpdatesClosure : Function<List<CheckoutItemViewModel>, Observable<Boolean>> {
    override fun apply(it: List<CheckoutItemViewModel>): Observable<Boolean> {
        // Non-grocery items are dropped, so an empty list or one with no GroceryDetailsViewModel
        // completes without emitting.
        return Observable.fromIterable(it)
            .filter { it is GroceryDetailsViewModel }
            .map { it as GroceryDetailsViewModel }
            .flatMap { it.bringOwnBagsUpdates }
    }
}
