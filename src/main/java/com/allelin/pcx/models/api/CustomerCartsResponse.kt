/*
 * Lists a customer's carts and live orders; either list may be null.
 */
package com.allelin.pcx.models.api

data class CustomerCartsResponse(
    val carts: List<CustomerCartResponse>?,
    val liveOrders: List<CustomerCartResponse>?
)
