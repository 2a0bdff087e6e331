/*
 * Takes the first grocery order; first() throws NoSuchElementException on an empty list.
 */
package com.allelin.pcx.analytics

import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

internal object AnalyticsGlobalContextConfigTrackOnlineGroceryCartFirstOrderClosure : Function<List<Order>, Order> {
    override fun apply(t: List<Order>): Order = t.first()
}
