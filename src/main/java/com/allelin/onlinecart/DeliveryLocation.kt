/*
 * Holds delivery details; only the address can be reassigned, while cost, time and carrier stay
 * fixed.
 */
package com.allelin.onlinecart

import java.math.BigDecimal

data class DeliveryLocation(
        var shippingAddress: ShippingAddress?,
        val shippingCost: BigDecimal?,
        val estimatedDeliveryTime: String?,
        val shippingCarrierOption: ShippingCarrierOptionType?
) {
}
