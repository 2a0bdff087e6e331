/*
 * Maps an online cart to its grocery orders through the groceryOrders extension, producing the
 * List<Order> that the IsNotEmpty and FirstOrder closures take.
 */
package com.allelin.pcx.analytics

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.groceryOrders

import io.reactivex.functions.Function

internal object AnalyticsGlobalContextConfigTrackOnlineGroceryCartOrdersClosure : Function<IOnlineCart, List<Order>> {
    override fun apply(t: IOnlineCart): List<Order> = t.groceryOrders
}
