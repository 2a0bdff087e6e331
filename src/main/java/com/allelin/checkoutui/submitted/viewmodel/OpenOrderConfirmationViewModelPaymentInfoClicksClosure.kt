/*
 * Turns the item list into one stream of payment-info clicks by keeping payment-details items,
 * casting them and merging each item's paymentInfoClicked stream.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelPaymentInfoClicksClosure : Function<List<OpenOrderConfirmationItemViewModel>, Observable<Unit>> {
    /**
     * An empty list, or one without payment-details items, gives a stream that completes at once.
     */
    override fun apply(it: List<OpenOrderConfirmationItemViewModel>): Observable<Unit> =
        Observable
            .fromIterable(it)
            .filter(IsPaymentDetailsFilter)
            .map(AsPaymentDetails)
            .flatMap(PaymentInfoClicks)
}
