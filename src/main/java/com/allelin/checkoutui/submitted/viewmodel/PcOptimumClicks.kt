/*
 * Maps an order-details item to its PcOptimum click stream, so flatMap can merge clicks from
 * several items.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object PcOptimumClicks : Function<OpenOrderDetailsViewModel, Observable<Unit>> {
    override fun apply(it: OpenOrderDetailsViewModel): Observable<Unit> =
        it.pcOptimumClickedObservable
}
