/*
 * Merges the click streams of every pickup-location row in a row list into one stream; other rows
 * are skipped, so a list without such rows gives an empty stream.
 */
package com.allelin.marketplacecartui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CartViewModelInitPickupLocationClickedClosure : Function<List<CartRowType>, Observable<Unit>> {
    override fun apply(it: List<CartRowType>): Observable<Unit> {
        return Observable.fromIterable(it)
            .filter { row -> row is CartRowType.PickupLocation }
            .map { row -> row as CartRowType.PickupLocation }
            .flatMap { row -> row.clicked }
    }
}
