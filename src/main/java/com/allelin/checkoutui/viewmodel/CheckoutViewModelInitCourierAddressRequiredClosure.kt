/*
 * Tells an RxJava mapping step whether a cart still needs a courier delivery address.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

internal object CheckoutViewModelInitCourierAddressRequiredClosure : Function<IOnlineCart, Boolean> {
        override fun apply(cart: IOnlineCart): Boolean {
            // A missing courier, address or first name counts as unset; with no courier orders,
            // any returns false.
            return cart.orders.filterCourierOrders().any { it.fulfillment.courier?.deliveryAddress?.firstName == null }

    }
}
