package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Merges the phoneClicked streams of every IProfileUpdateListener in a checkout item list into one
 * string stream. Other items are skipped, and an empty list completes immediately.
 */
object PhoneClicks:
        Function<List<CheckoutItemViewModel>, Observable<String>> {
    override fun apply(it: List<CheckoutItemViewModel>) =
            Observable.fromIterable(it)
                    .filter(IsProfileUpdateListener)
                    .map(AsProfileUpdateListener)
                    .flatMap(PhoneClickSource)
}
