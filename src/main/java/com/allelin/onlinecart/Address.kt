/*
 * Holds a postal address as five non-null, read-only string fields.
 */
package com.allelin.onlinecart

data class Address(
    val country: String,
    val city: String,
    val postalCode: String,
    val region: String,
    val streetAddres: String
)
