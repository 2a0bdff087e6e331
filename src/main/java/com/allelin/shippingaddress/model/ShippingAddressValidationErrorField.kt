/*
 * Keys for per-field errors in ShippingAddressValidationException.fieldErrors.
 */
package com.allelin.shippingaddress.model

enum class ShippingAddressValidationErrorField {
    lastName,
    firstName,
    phoneNumber
}
