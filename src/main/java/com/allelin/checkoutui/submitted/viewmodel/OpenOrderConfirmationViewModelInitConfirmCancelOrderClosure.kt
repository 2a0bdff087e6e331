/*
 * Ignores its Unit input and returns the data source's confirmCancelOrder stream, read on each
 * call.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class OpenOrderConfirmationViewModelInitConfirmCancelOrderClosure(private val source: IOpenOrderDataSource) : Function<Unit, Observable<Unit>> {
    override fun apply(it: Unit): Observable<Unit> {
        return source.confirmCancelOrder
    }
}
