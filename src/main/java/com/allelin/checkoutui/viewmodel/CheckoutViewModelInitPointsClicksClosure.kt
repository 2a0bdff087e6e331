package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CheckoutViewModelInitPointsClicksClosure :
    Function<List<CheckoutPCOItemViewModel>, Observable<String>> {
    override fun apply(it: List<CheckoutPCOItemViewModel>): Observable<String> {
        // Only PCOPointsItemViewModel items contribute; their onPointsClick strings are merged in
        // arrival order.
        return Observable.fromIterable(it)
            .filter { it is PCOPointsItemViewModel }
            .map { it as PCOPointsItemViewModel }
            .flatMap { it.onPointsClick }
    }
}
