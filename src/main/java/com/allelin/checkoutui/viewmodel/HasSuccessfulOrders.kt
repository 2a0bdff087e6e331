/*
 * A Predicate that passes a checkout response only when its successful collection is neither null
 * nor empty.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CompleteCheckoutResponse
import io.reactivex.functions.Predicate

internal object HasSuccessfulOrders : Predicate<CompleteCheckoutResponse> {
    override fun test(it: CompleteCheckoutResponse): Boolean {
        return !it.successful.isNullOrEmpty()
    }
}
