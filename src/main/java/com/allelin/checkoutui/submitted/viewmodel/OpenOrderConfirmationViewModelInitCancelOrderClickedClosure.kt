/*
 * Merges the cancelOrderClicked streams of every cancel-order item in a list into one Observable
 * of Unit, using flatMap.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelInitCancelOrderClickedClosure :
        Function<List<OpenOrderConfirmationItemViewModel>, Observable<Unit>> {
    override fun apply(it: List<OpenOrderConfirmationItemViewModel>): Observable<Unit> {
        // Other item types are dropped. A list with no cancel-order item gives a stream that
        // completes without emitting.
        return Observable.fromIterable(it).filter { it is OpenOrderConfirmationCancelOrderViewModel }.map { it as OpenOrderConfirmationCancelOrderViewModel }.flatMap { it.cancelOrderClicked }
    }
}
