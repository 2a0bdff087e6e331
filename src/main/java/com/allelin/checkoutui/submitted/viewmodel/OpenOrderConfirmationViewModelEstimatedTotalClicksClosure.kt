/*
 * Turns the item list into one stream of estimated-total clicks: items the filter keeps are cast
 * to OpenOrderDetailsViewModel and their click streams merged.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelEstimatedTotalClicksClosure : Function<List<OpenOrderConfirmationItemViewModel>, Observable<Unit>> {
    /**
     * With an empty list the result completes at once without any clicks.
     */
    override fun apply(it: List<OpenOrderConfirmationItemViewModel>): Observable<Unit> =
        Observable
            .fromIterable(it)
            .filter(OpenOrderConfirmationViewModelEstimatedTotalIsOrderDetailsClosure)
            .map(AsOpenOrderDetails)
            .flatMap(EstimatedTotalClicks)
}
