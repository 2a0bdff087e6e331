package com.allelin.common.api.models

import com.allelin.shippingaddress.model.IShippingAddress

/**
 * phoneNumber and deliveryInstructions are the only nullable fields. Every other field must be
 * present.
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
    override val phoneNumber: String?,
    override val default: Boolean,
    override val deliveryInstructions: String?
) : IShippingAddress {

    /**
     * This is left empty so that the from extension can be called as
     * CustomerShippingAddress.from(...).
     */
    companion object
}
