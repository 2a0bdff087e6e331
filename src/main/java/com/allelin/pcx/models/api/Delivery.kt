/*
 * Describes a delivery: optional shipping address, carrier option, BigDecimal cost and estimated
 * time as text.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

data class Delivery(
    val shippingAddress: CartShippingAddress?,
    val shippingCarrierOption: ShippingCarrierOptionType,
    val shippingCost: BigDecimal,
    val estimatedDeliveryTime: String
)
