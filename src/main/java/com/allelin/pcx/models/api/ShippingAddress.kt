/*
 * Holds one shipping address as plain strings, where only the phone number and delivery
 * instructions may be null.
 */
package com.allelin.pcx.models.api

data class ShippingAddress(
    val firstName: String,
    val lastName: String,
    val country: String,
    val city: String,
    val postalCode: String,
    val region: String,
    val streetAddress: String,
    val unit: String,
    val phoneNumber: String?,
    val deliveryInstructions: String?,
)
