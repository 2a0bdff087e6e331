/*
 * Passes only non-empty order lists, so empty ones can be filtered out before the first order is
 * taken.
 */
package com.allelin.pcx.analytics

import com.allelin.onlinecart.Order

import io.reactivex.functions.Predicate

internal object AnalyticsGlobalContextConfigTrackOnlineGroceryCartIsNotEmptyClosure : Predicate<List<Order>> {
    override fun test(t: List<Order>): Boolean = t.isNotEmpty()
}
