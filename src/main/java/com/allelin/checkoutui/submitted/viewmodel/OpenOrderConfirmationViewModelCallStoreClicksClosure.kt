/*
 * Turns the item list into one stream of call-store clicks by keeping call-us items, casting them
 * and merging their click streams.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelCallStoreClicksClosure : Function<List<OpenOrderConfirmationItemViewModel>, Observable<String>> {
    /**
     * With no call-us items, no click streams are subscribed and the result completes at once.
     */
    override fun apply(it: List<OpenOrderConfirmationItemViewModel>): Observable<String> =
        Observable
            .fromIterable(it)
            .filter(IsCallUsFilter)
            .map(AsCallUs)
            .flatMap(CallStoreClicks)
}
