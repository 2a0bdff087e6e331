/*
 * Holds a checkout result: the cart, removed entries keyed by string with their fulfillment
 * method, and cart errors.
 */
package com.allelin.pcx.models.api

data class CreateCheckoutResponse(
    val cart: CartResponse,
    val removedEntries: Map<String, FulfillmentMethod>,
    val errors: List<CartErrorResponse>,
)
