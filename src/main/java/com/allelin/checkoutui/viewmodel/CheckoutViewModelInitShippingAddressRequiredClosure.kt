/*
 * Reduces a cart to one Boolean for RxJava mapping, looking only at orders fulfilled by delivery.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

/**
 * A missing delivery block counts as a missing address, and a cart with no delivery orders gives
 * false.
 */
internal object CheckoutViewModelInitShippingAddressRequiredClosure : Function<IOnlineCart, Boolean> {

    // True when any delivery order has no shipping address.
    override fun apply(cart: IOnlineCart) =
        cart.orders
            .filter { it.fulfillment.type == FulfillmentType.delivery }
            .map { it.fulfillment.delivery?.shippingAddress == null }
            .firstOrNull { it } ?: false
}
