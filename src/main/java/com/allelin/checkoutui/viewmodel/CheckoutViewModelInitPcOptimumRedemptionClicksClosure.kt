package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CheckoutViewModelInitPcOptimumRedemptionClicksClosure : Function<List<CheckoutItemViewModel>, Observable<Unit>> {
    override fun apply(it: List<CheckoutItemViewModel>): Observable<Unit> {
        // Merges onPcOptimumClick from PCODetailsViewModel items only; OrderDetailsViewModel
        // clicks are handled elsewhere.
        return Observable.fromIterable(it)
            .filter { it is PCODetailsViewModel }
            .map { it as PCODetailsViewModel }
            .flatMap { it.onPcOptimumClick }
    }
}
