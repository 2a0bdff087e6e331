/*
 * Pairs a carrier option type with its name, cost and delivery estimate as strings.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.ShippingCarrierOptionType

data class ShippingOption(
    val shippingCarrierOption: ShippingCarrierOptionType,
    val shippingName: String,
    val shippingCost: String,
    val estimatedDeliveryTime: String
)
