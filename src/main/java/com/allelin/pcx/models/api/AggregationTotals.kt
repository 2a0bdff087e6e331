/*
 * Groups monetary totals as BigDecimal values, each nullable, so readers must treat null
 * separately from a zero amount.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

data class AggregationTotals(
    val subTotal: BigDecimal?,
    val totalDiscounts: BigDecimal?,
    val totalPrice: BigDecimal?,
    val totalTax: BigDecimal?,
    val totalShippingFee: BigDecimal?,
    val totalPickupFee: BigDecimal?,
    val totalLoyaltyPoints: BigDecimal?,
    val additionalFees: BigDecimal?,
    val totalCourierFee: BigDecimal?,
)
