package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Merges the card-click streams of every PaymentDetailsViewModel in a checkout item list into one
 * Boolean stream. Other items are skipped, and an empty list completes at once.
 */
object PaymentCardClicks:
        Function<List<CheckoutItemViewModel>, Observable<Boolean>> {
    override fun apply(it: List<CheckoutItemViewModel>) =
            Observable.fromIterable(it)
                    .filter(IsPaymentDetails)
                    .map(AsPaymentDetails)
                    .flatMap(PaymentCardClickSource)
}
