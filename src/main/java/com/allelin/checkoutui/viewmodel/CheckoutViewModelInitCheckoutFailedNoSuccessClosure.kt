package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CompleteCheckoutResponse
import io.reactivex.functions.Predicate

/**
 * Passes responses whose successful list is null or empty.
 */
internal object CheckoutViewModelInitCheckoutFailedNoSuccessClosure : Predicate<CompleteCheckoutResponse> {
    override fun test(t: CompleteCheckoutResponse): Boolean = t.successful.isNullOrEmpty()
}
