/*
 * Maps a call-us item to its callStoreClicked stream, so flatMap can merge the clicks of every
 * such item.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CallStoreClicks : Function<OpenOrderConfirmationCallUsViewModel, Observable<String>> {
    override fun apply(it: OpenOrderConfirmationCallUsViewModel): Observable<String> =
        it.callStoreClicked
}
