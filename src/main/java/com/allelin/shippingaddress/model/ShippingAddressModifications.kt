/*
 * Converts create and update modifications into the cart library's shipping-address modification.
 */
package com.allelin.shippingaddress.model

import com.allelin.onlinecart.modifications.ShippingAddressModification as CartShippingAddressModification

/**
 * Arguments are positional, so their order must match the cart constructor: names, country, city,
 * postal code, province, then address lines, phone and instructions. The primary flag is dropped.
 */
internal fun CreateShippingAddressModification.toCartShippingAddressModification(): CartShippingAddressModification =
        CartShippingAddressModification(
                firstName,
                lastName,
                country,
                city,
                postalCode,
                province,
                addressLine1,
                addressLine2,
                phoneNumber,
                deliveryInstructions)

/**
 * Uses the same positional order as the create conversion, so a reordering must be made in both
 * places.
 */
internal fun UpdateShippingAddressModification.toCartShippingAddressModification(): CartShippingAddressModification =
        CartShippingAddressModification(
                firstName,
                lastName,
                country,
                city,
                postalCode,
                province,
                addressLine1,
                addressLine2,
                phoneNumber,
                deliveryInstructions
        )
