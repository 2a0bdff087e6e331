/*
 * Holds a cart's money totals as mutable BigDecimal fields, so they can be reassigned after
 * construction.
 */
package com.allelin.onlinecart

import java.math.BigDecimal

data class CartTotals(
    var subTotal: BigDecimal,
    var totalDiscounts: BigDecimal,
    var totalPrice: BigDecimal,
    var totalTax: BigDecimal,
    var totalShippingFee: BigDecimal,
    var totalPickupFee: BigDecimal,
    var loyaltyPoints: BigDecimal
)
