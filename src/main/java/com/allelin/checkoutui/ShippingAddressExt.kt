/*
 * Formats a shipping address for display as a full name and a one-line address.
 */
package com.allelin.checkoutui

import com.allelin.onlinecart.ShippingAddress
import com.allelin.shippingaddress.getShippingRegionList

fun ShippingAddress.fullName(): String {
    val firstName = firstName ?: return ""
    return lastName?.let { "$firstName $lastName" } ?: firstName
}

fun ShippingAddress.formatAddress(): String {
    val addressComponents = mutableListOf<String>()
    streetAddress?.takeIf { it.isNotEmpty() }?.let { addressComponents.add(it) }
    city?.takeIf { it.isNotEmpty() }?.let { addressComponents.add(it) }

    // A region code not found in the region list adds nothing.
    region?.takeIf { it.isNotEmpty() }?.let { shippingRegionId ->
        getShippingRegionList().find { it.isocode == shippingRegionId }?.let {
            addressComponents.add(it.name)
        }
    }

    // Skipped parts leave no gap: street "12 King St", city "Springfield", no region and postal
    // code "A1A 1A1" join to "12 King St, Springfield, A1A 1A1".
    postalCode.takeIf { it.isNotEmpty() }?.let { addressComponents.add(it) }

    return addressComponents.joinToString()
}
