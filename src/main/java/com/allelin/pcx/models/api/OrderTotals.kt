/*
 * Money totals for an order as BigDecimal values, each nullable, so any subtotal, fee or discount
 * may be missing.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

data class OrderTotals(
    val totalPrice: BigDecimal?,
    val totalTax: BigDecimal?,
    val subTotal: BigDecimal?,
    val totalDiscounts: BigDecimal?,
    val totalShippingFee: BigDecimal?,
    val totalPickupFee: BigDecimal?,
    val totalCourierFee: BigDecimal?,
)
