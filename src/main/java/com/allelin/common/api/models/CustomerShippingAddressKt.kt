/*
 * Maps between the app's shipping address model and the shipping address API types. One function
 * turns a server response into a CustomerShippingAddress, and two build an API request from a
 * create or an update modification. @file:JvmName sets the Java-facing class name to
 * CustomerShippingAddressKt.
 */
@file:JvmName("CustomerShippingAddressKt")

package com.allelin.common.api.models

import com.allelin.pcx.models.api.ShippingAddressResponse
import com.allelin.pcx.services.ShippingAddressApiRequest
import com.allelin.shippingaddress.model.CreateShippingAddressModification
import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.UpdateShippingAddressModification

/**
 * A null phone number or null delivery instructions becomes an empty string, because
 * CustomerShippingAddress holds only non-null Strings. The id and default flag come from the
 * response itself, not from its nested shippingAddress.
 */
fun CustomerShippingAddress.Companion.from(response: ShippingAddressResponse): IShippingAddress = CustomerShippingAddress(
    id = response.id,
    firstName = response.shippingAddress.firstName,
    lastName = response.shippingAddress.lastName,
    city = response.shippingAddress.city,
    country = response.shippingAddress.country,
    postalCode = response.shippingAddress.postalCode,
    region = response.shippingAddress.region,
    streetAddress = response.shippingAddress.streetAddress,
    unit = response.shippingAddress.unit,
    phoneNumber = response.shippingAddress.phoneNumber ?: "",
    default = response.defaultAddress,
    deliveryInstructions = response.shippingAddress.deliveryInstructions ?: ""
)

/**
 * Arguments are positional, so this order must match the ShippingAddressApiRequest constructor.
 * Note that addressLine2 comes after phoneNumber.
 */
fun ShippingAddressApiRequest.Companion.from(modification: CreateShippingAddressModification) =
    ShippingAddressApiRequest(
        modification.firstName,
        modification.lastName,
        modification.country,
        modification.city,
        modification.postalCode,
        modification.province,
        modification.addressLine1,
        modification.phoneNumber,
        modification.addressLine2,
        modification.primary,
        modification.deliveryInstructions
    )

/**
 * Uses the same argument order as the create mapping, so a change to the request constructor must
 * be made in both functions.
 */
fun ShippingAddressApiRequest.Companion.from(modification: UpdateShippingAddressModification) =
    ShippingAddressApiRequest(
        modification.firstName,
        modification.lastName,
        modification.country,
        modification.city,
        modification.postalCode,
        modification.province,
        modification.addressLine1,
        modification.phoneNumber,
        modification.addressLine2,
        modification.primary,
        modification.deliveryInstructions
    )
