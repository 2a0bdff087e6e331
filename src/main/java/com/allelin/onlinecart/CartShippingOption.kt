/*
 * Describes one cart shipping choice: carrier option, name, delivery estimate, and nullable costs
 * for the cut-off and before and after it.
 */
package com.allelin.onlinecart

import java.math.BigDecimal

data class CartShippingOption(
    val shippingCarrierOption: ShippingCarrierOptionType,
    val shippingName: String,
    val cutOffCost: BigDecimal?,
    val preCutOffShippingCost: BigDecimal?,
    val postCutOffShippingCost: BigDecimal?,
    val estimatedDeliveryTime: String
){
    /**
     * An empty companion lets extension functions be declared on CartShippingOption.Companion.
     */
    companion object
}
