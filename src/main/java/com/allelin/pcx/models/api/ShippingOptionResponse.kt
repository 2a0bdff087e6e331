/*
 * Describes one shipping option by carrier speed, display name and delivery estimate, with three
 * cost amounts held as BigDecimal, any of which may be null.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

data class ShippingOptionResponse(
    val shippingCarrierOption: ShippingCarrierOptionType,
    val shippingName: String,
    val cutOffCost: BigDecimal?,
    val preCutOffShippingCost: BigDecimal?,
    val postCutOffShippingCost: BigDecimal?,
    val estimatedDeliveryTime: String,
)
