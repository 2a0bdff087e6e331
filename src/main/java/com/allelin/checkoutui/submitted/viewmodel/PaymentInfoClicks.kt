/*
 * Maps a payment-details item to its paymentInfoClicked stream, so flatMap can merge clicks from
 * several items.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object PaymentInfoClicks : Function<OpenOrderPaymentDetailsViewModel, Observable<Unit>> {
    override fun apply(it: OpenOrderPaymentDetailsViewModel): Observable<Unit> =
        it.paymentInfoClicked
}
