/*
 * Holds one online cart order. Entries, vouchers, status and totals are var and can be reassigned
 * after construction, while the other fields stay fixed.
 */
package com.allelin.onlinecart

import com.allelin.cart.CartStatus

data class OnlineCartEntityOrder(
        val internalOrderId: String?,
        val orderId: String?,
        var entries: List<OnlineCartEntityEntry>,
        val fulfillment: Fulfillment,
        val taxEntries: List<OrderTaxEntry>,
        val vendorId: String,
        val bringOwnBags: Boolean?,
        var vouchers: List<Voucher>,
        var status: CartStatus,
        var totals: OrderTotals,
        val payment: String?
) {
    /**
     * The empty companion lets extension functions be declared on OnlineCartEntityOrder.Companion.
     */
    companion object {}
}
