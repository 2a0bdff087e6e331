package com.allelin.shippingaddress.model

/**
 * An address as entered in the add-address form, before it is saved. The address id stays empty
 * until the service assigns one.
 */
data class ShippingAddress(
        val addressID: String,
        val firstName: String,
        val lastName: String,
        val streetAddress: String,
        val unit: String,
        val city: String,
        val regionIsoCode: String,
        val postalCode: String,
        val countryIsoCode: String,
        val default: Boolean,
        val latitude: Double?,
        val longitude: Double?,
        val phoneNumber: String,
        val deliveryInstructions: String,
        val storeId: String
)
