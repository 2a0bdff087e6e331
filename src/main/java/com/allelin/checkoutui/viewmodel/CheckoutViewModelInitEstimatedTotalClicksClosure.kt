package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CheckoutViewModelInitEstimatedTotalClicksClosure : Function<List<CheckoutItemViewModel>, Observable<Unit>> {
    override fun apply(it: List<CheckoutItemViewModel>): Observable<Unit> {
        // Merges onEstimatedTotalClick from every OrderDetailsViewModel; other item types never
        // emit here.
        return Observable.fromIterable(it)
            .filter { it is OrderDetailsViewModel }
            .map { it as OrderDetailsViewModel }
            .flatMap { it.onEstimatedTotalClick }
    }
}
