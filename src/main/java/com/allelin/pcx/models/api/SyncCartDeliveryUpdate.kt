/*
 * Carries a delivery change in which the address and the String-keyed carrier options both default
 * to null.
 */
package com.allelin.pcx.models.api

data class SyncCartDeliveryUpdate(
    val shippingAddress: CartShippingAddress? = null,
    val shippingCarrierOptions: Map<String, ShippingCarrierOptionType>? = null
)
