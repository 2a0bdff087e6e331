/*
 * Holds one shipping address sent as the request body of the create and update calls; only unit
 * and deliveryInstructions may be null.
 */
package com.allelin.pcx.services

data class ShippingAddressApiRequest(
    val firstName: String,
    val lastName: String,
    val country: String,
    val city: String,
    val postalCode: String,
    val region: String,
    val streetAddress: String,
    val phoneNumber: String,
    val unit: String?,
    val defaultAddress: Boolean,
    val deliveryInstructions: String?
) {
    companion object
}
