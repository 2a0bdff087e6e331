package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

/**
 * converts from an Order to a boolean as the Order isn't needed further down the stream
 */
internal object CartViewModelInitHasCourierAddressFromOrderClosure : Function<Order, Boolean> {
    override fun apply(it: Order): Boolean {
        // A present first name stands in for a whole delivery address; missing courier or address
        // gives false.
        return it.fulfillment.courier?.deliveryAddress?.firstName != null
    }
}
