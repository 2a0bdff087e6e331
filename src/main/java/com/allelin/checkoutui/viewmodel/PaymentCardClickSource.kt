/*
 * Exposes a payment details item's paymentCardClicked stream, so flatMap can merge each item's
 * clicks.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

object PaymentCardClickSource:
        Function<PaymentDetailsViewModel, Observable<Boolean>> {
    override fun apply(it: PaymentDetailsViewModel) =
            it.paymentCardClicked
}
