package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CheckoutViewModelInitPcOptimumInfoClicksClosure : Function<List<CheckoutItemViewModel>, Observable<Unit>> {
    override fun apply(it: List<CheckoutItemViewModel>): Observable<Unit> {
        // Merges onPcOptimumClick from every OrderDetailsViewModel, separate from the
        // PCODetailsViewModel stream.
        return Observable.fromIterable(it)
            .filter { it is OrderDetailsViewModel }
            .map { it as OrderDetailsViewModel }
            .flatMap { it.onPcOptimumClick }
    }
}
