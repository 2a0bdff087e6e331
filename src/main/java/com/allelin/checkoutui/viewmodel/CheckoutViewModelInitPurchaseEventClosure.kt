/*
 * Passes a checkout completion response through only when its successful field is neither null nor
 * empty.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CompleteCheckoutResponse

import io.reactivex.functions.Predicate

internal object CheckoutViewModelInitPurchaseEventClosure : Predicate<CompleteCheckoutResponse> {

    override fun test(it: CompleteCheckoutResponse) = !it.successful.isNullOrEmpty()
}
