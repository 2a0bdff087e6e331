package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.cart.CartStatus
import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelInitOrderNumberObservableSubmittedIdsClosure : Function<IOnlineCart, List<String>> {
        override fun apply(cart: IOnlineCart): List<String> {
            // Keeps the ids of SUBMITTED orders, in cart order. A cart with none yields an empty list.
            return cart.orders
                .filter { it.status == CartStatus.SUBMITTED }
                .mapNotNull { it.orderId }
        }
}
