/*
 * Describes a shipping rate: its unit, name, carrier service level, freight flag and duration
 * text.
 */
package com.allelin.discovery.repository

data class Rate (
        val unit: RateUnit,
        val name: String,
        val carrierService: ShippingCarrierOptionType,
        val isFreight: Boolean,
        val duration: String
) {
    companion object
}
