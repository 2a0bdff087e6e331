package com.allelin.onlinecart

/**
 * Shipping address changes with contact details; every field except the postal code is optional.
 */
data class ShippingAddressModification(
    val firstName: String? = null,
    val lastName: String? = null,
    val country: String? = null,
    val city: String? = null,
    val postalCode: String,
    val region: String? = null,
    val streetAddress: String? = null,
    val unit: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val deliveryInstructions: String? = null
)
