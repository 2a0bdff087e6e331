package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.Order
import io.reactivex.functions.Predicate

internal object CheckoutViewModelInitOrderWithoutPaymentClosure : Predicate<Order> {
    override fun test(it: Order): Boolean {
        // Passes orders whose payment is null or empty, so both count as no payment.
        return it.payment.isNullOrEmpty()
    }
}
