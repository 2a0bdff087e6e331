package com.allelin.onlinecart

import java.math.BigDecimal

/**
 * Represents the aggregated values of all the orders in a cart
 */
class OrderAggregation(
    val subTotal: BigDecimal?,
    val totalDiscounts: BigDecimal?,
    val totalPrice: BigDecimal?,
    val totalTax: BigDecimal?,
    val totalShippingFee: BigDecimal?,
    val totalPickupFee: BigDecimal?,
    val totalLoyaltyPoints: BigDecimal?,
    val additionalFees: BigDecimal?,
    val totalCourierFee: BigDecimal?
) {
    /**
     * Empty companion allows extension functions; each total may be null when it is absent.
     */
    companion object
}
