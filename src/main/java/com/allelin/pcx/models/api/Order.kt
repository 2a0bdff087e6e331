/*
 * Holds one order: its entries, totals, tax entries, fulfillment, vouchers, loyalty points and
 * payment.
 */
package com.allelin.pcx.models.api

import java.util.Date

/**
 * Only entries and vouchers can be reassigned after construction.
 */
data class Order(
    val internalOrderId: String?,
    val orderId: String?,
    val status: String,
    val vendorId: String,
    var entries: List<OrderEntry>,
    val totals: OrderTotals,
    val taxEntries: List<OrderTaxEntry>?,
    val fulfillment: OrderFulfillment,
    var vouchers: List<OrderVoucher>?,
    val loyaltyPoints: Int,
    val modifiedTime: Date,
    val payment: CartPayment?
)
