/*
 * Cart shipping address; postalCode is the only non-nullable field, and every other part may be
 * absent.
 */
package com.allelin.pcx.models.api

data class CartShippingAddress(
    val firstName: String?,
    val lastName: String?,
    val country: String?,
    val city: String?,
    val postalCode: String,
    val region: String?,
    val streetAddress: String?,
    val unit: String?,
    val email: String?,
    val phoneNumber: String?
)
