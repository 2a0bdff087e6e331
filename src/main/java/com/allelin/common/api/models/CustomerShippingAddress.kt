package com.allelin.common.api.models

import com.allelin.shippingaddress.model.IShippingAddress

/**
 * Every field must be present; a missing phone number or delivery instructions is an empty
 * string.
 */
data class CustomerShippingAddress(
    override val id: String,
    override val firstName: String,
    override val lastName: String,
    override val country: String,
    override val city: String,
    override val postalCode: String,
    override val region: String,
    override val streetAddress: String,
    override val unit: String,
    override val phoneNumber: String,
    override val default: Boolean,
    override val deliveryInstructions: String
) : IShippingAddress {

    /**
     * This is left empty so that the from extension can be called as
     * CustomerShippingAddress.from(...).
     */
    companion object
}
