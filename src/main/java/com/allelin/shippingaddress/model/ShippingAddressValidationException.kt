/*
 * Carries validation failures for a shipping address.
 */
package com.allelin.shippingaddress.model

import java.util.HashMap

/**
 * The message is required, while code and per-field errors may be null.
 */
data class ShippingAddressValidationException(
        val code: String? = null,
        val fieldErrors: HashMap<ShippingAddressValidationErrorField, String>? = null,
        override val message: String
) : Throwable(message)
