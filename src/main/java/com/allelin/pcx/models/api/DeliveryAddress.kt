/*
 * Holds an address where only postalCode is required; country may be null but has no default, so
 * callers must pass it.
 */
package com.allelin.pcx.models.api

data class DeliveryAddress(
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val city: String? = null,
    val province: String? = null,
    val postalCode: String,
    val country: String?
)
