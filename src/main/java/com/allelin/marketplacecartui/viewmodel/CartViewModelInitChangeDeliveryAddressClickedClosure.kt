/*
 * Merges the click streams of the delivery location rows in a cart row list into one Observable
 * and skips all other row types.
 */
package com.allelin.marketplacecartui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

// Clicks of every delivery location row in the list
internal object CartViewModelInitChangeDeliveryAddressClickedClosure : Function<List<CartRowType>, Observable<Unit>> {
    /**
     * Because of flatMap, clicks from several location rows interleave, and an empty list gives a
     * stream that completes at once.
     */
    override fun apply(it: List<CartRowType>) =
            Observable.fromIterable(it)
                    .filter { row -> row is CartRowType.DeliveryLocation }
                    .map { row -> row as CartRowType.DeliveryLocation }
                    .flatMap { location -> location.clicked }
}
