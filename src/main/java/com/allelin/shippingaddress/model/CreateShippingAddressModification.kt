/*
 * Holds the user's input for creating a shipping address.
 */
package com.allelin.shippingaddress.model

/**
 * Only addressLine2 and deliveryInstructions may be null. The primary flag is not passed on by
 * toCartShippingAddressModification.
 */
data class CreateShippingAddressModification(
        val firstName: String,
        val lastName: String,
        val addressLine1: String,
        val addressLine2: String?,
        val city: String,
        val province: String,
        val postalCode: String,
        val country: String,
        val primary: Boolean,
        val phoneNumber: String,
        val deliveryInstructions:String?
        ) : ShippingAddressModification()
