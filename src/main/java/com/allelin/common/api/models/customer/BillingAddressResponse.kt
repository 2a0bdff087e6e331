/*
 * Raw billing address in which every field is a nullable string; `BillingAddress.from` turns it
 * into the typed model.
 */
package com.allelin.common.api.models.customer

class BillingAddressResponse(
    val country: String?,
    val line1: String?,
    val line2: String?,
    val postalCode: String?,
    val region: String?,
    val town: String?,
    val formattedAddress: String?
)
