package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CompleteCheckoutResponse
import io.reactivex.functions.Predicate

/**
 * Passes only responses with a non-null, non-empty successful list.
 */
internal object CheckoutViewModelInitActiveOrderPageViewEventSucceededClosure : Predicate<CompleteCheckoutResponse> {
    override fun test(t: CompleteCheckoutResponse): Boolean = !t.successful.isNullOrEmpty()
}
