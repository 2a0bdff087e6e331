/*
 * Maps a cart to one locationId per order, in cart order, so an empty cart gives an empty list.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

internal object LocationIds : Function<IOnlineCart, List<String>> {
    override fun apply(it: IOnlineCart): List<String> {
        return it.orders.map {
            it.locationId
        }
    }
}
