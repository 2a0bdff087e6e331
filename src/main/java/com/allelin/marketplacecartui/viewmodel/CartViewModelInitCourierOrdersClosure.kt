package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

/**
 * Maps the cart to the list of courier [Order]'s that have entries
 */
internal object CartViewModelInitCourierOrdersClosure : Function<IOnlineCart, List<Order>> {
    override fun apply(it: IOnlineCart): List<Order> {
        // An order counts only if it is courier fulfilled and has at least one entry; empty
        // courier orders are excluded.
        return it.orders.filter { it.fulfillment.type == FulfillmentType.courier && it.entries.isNotEmpty() }
    }
}
