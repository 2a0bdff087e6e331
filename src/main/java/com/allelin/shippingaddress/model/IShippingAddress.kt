/*
 * Describes a saved shipping address, and lets code check whether it matches the cart's shipping
 * address.
 */
package com.allelin.shippingaddress.model

import com.allelin.onlinecart.ShippingAddress

interface IShippingAddress {
    val default: Boolean
    val city: String
    val country: String
    val region: String
    val firstName: String
    val lastName: String
    val postalCode: String
    val id: String
    val unit: String
    val streetAddress: String
    val phoneNumber: String
    val deliveryInstructions: String


    /**
     * This overloads equals rather than overriding it. A null cart address gives false. Only
     * country, city, postal code, region, street address and phone are compared, so names, unit,
     * id, default and instructions are ignored.
     */
    fun equals(cartAddress: ShippingAddress?): Boolean {
        return cartAddress != null &&
                country == cartAddress.country &&
                city == cartAddress.city &&
                postalCode == cartAddress.postalCode &&
                region == cartAddress.region &&
                streetAddress == cartAddress.streetAddress &&
                phoneNumber == cartAddress.phoneNumber
    }
}
