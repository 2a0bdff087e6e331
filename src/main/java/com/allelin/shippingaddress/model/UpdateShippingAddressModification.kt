/*
 * Carries every field of an existing address, keyed by id, for an update. Only addressLine2 and
 * deliveryInstructions may be null, and the repository sends this subtype to the service's update
 * call.
 */
package com.allelin.shippingaddress.model

data class UpdateShippingAddressModification(
    val id: String,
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
    val deliveryInstructions: String?
) : ShippingAddressModification()
