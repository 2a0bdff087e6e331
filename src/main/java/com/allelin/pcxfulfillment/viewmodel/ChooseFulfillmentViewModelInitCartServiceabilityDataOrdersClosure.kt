/*
 * Reads the order list off an online cart, giving the input type that the orders-to-serviceability
 * mapping takes.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitCartServiceabilityDataOrdersClosure : Function<IOnlineCart, List<Order>> {
    override fun apply(cart: IOnlineCart): List<Order> =
        cart.orders
}
