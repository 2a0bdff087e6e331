/*
 * Turns the item list into one stream of PcOptimum clicks by keeping OpenOrderDetailsViewModel
 * items, casting them and merging each item's pcOptimumClickedObservable.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelPcOptimumClicksClosure : Function<List<OpenOrderConfirmationItemViewModel>, Observable<Unit>> {
    /**
     * With no order-details items, the result completes at once without clicks.
     */
    override fun apply(it: List<OpenOrderConfirmationItemViewModel>): Observable<Unit> =
        Observable
            .fromIterable(it)
            .filter(IsOpenOrderDetailsFilter)
            .map(AsOpenOrderDetailsPc)
            .flatMap(PcOptimumClicks)
}
