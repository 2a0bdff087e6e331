/*
 * Groups an order's money totals as BigDecimal values: total price, tax, subtotal, discounts, and
 * separate shipping, pickup and courier fees.
 */
package com.allelin.onlinecart

import java.math.BigDecimal

data class OrderTotals(
    val totalPrice: BigDecimal,
    val totalTax: BigDecimal,
    val subTotal: BigDecimal,
    val totalDiscounts: BigDecimal,
    val totalShippingFee: BigDecimal,
    val totalPickupFee: BigDecimal,
    val totalCourierFee: BigDecimal
)
