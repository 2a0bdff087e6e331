/*
 * Holds a cart's monetary totals as mutable BigDecimal properties.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

/**
 * Only loyaltyPoints may be null; every other total must be supplied.
 */
data class CartTotals(
    var subTotal: BigDecimal,
    var totalDiscounts: BigDecimal,
    var totalPrice: BigDecimal,
    var totalTax: BigDecimal,
    var totalShippingFee: BigDecimal,
    var totalPickupFee: BigDecimal,
    var loyaltyPoints: BigDecimal?
)
