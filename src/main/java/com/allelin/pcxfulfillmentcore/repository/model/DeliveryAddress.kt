/*
 * Describes a delivery address in which only the postal code is required, and every other field
 * defaults to null.
 */
package com.allelin.pcxfulfillmentcore.repository.model

import com.allelin.pcxcore.LocaleUtils.Countries

data class DeliveryAddress(
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val city: String? = null,
    val province: String? = null,
    val postalCode: String,
    val country: Countries? = null
) {
    companion object
}
