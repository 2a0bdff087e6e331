/*
 * Pairs a shipping address with its id and a flag marking it as the default.
 */
package com.allelin.pcx.models.api

data class ShippingAddressResponse(
    val id: String,
    val defaultAddress: Boolean,
    val shippingAddress: ShippingAddress
)
