package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CompleteCheckoutResponse
import com.allelin.onlinecart.OrderPlaced
import io.reactivex.functions.Function

/**
 * Throws a NullPointerException if skipped is null on a failed response.
 */
internal object CheckoutViewModelInitCheckoutFailedSkippedOrdersClosure : Function<CompleteCheckoutResponse, List<OrderPlaced>> {
    override fun apply(checkout: CompleteCheckoutResponse): List<OrderPlaced> {
        return checkout.skipped!!
    }
}
