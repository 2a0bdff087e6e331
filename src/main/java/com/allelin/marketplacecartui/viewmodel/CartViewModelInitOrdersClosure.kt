package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

/**
 * Flattens a cart into its orders, keeping the list exactly as the cart holds it.
 */
internal object CartViewModelInitOrdersClosure : Function<IOnlineCart, List<Order>> {
    override fun apply(it: IOnlineCart) = it.orders
}
