package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CompleteCheckoutResponse
import io.reactivex.functions.Predicate

/**
 * Passes responses with a non-null, non-empty successful list.
 */
internal object CheckoutViewModelInitCheckoutSuccessfulHasSuccessClosure : Predicate<CompleteCheckoutResponse> {
    override fun test(t: CompleteCheckoutResponse): Boolean = !t.successful.isNullOrEmpty()
}
