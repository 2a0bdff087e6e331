/*
 * Maps an order-details item to its estimated-total click stream, so flatMap can merge clicks from
 * several items.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object EstimatedTotalClicks : Function<OpenOrderDetailsViewModel, Observable<Unit>> {
    override fun apply(it: OpenOrderDetailsViewModel): Observable<Unit> =
        it.estimatedTotalClickedObservable
}
