package com.allelin.common.di.modules

import com.allelin.customer.repository.CustomerCart
import com.allelin.customer.repository.CustomerCarts
import com.allelin.pcx.models.api.CustomerCartResponse
import com.allelin.pcx.models.api.CustomerCartsResponse

// Convert API model to Customer repository model for Carts
fun CustomerCarts.Companion.from(apiCarts: CustomerCartsResponse): CustomerCarts {
    // A null carts list in the response stays null rather than becoming empty, so callers can tell
    // "absent" from "none".
    val carts = apiCarts.carts?.map { CustomerCart.from(it) }
    val liveOrders = apiCarts.liveOrders?.map { CustomerCart.from(it) }

    return CustomerCarts(carts, liveOrders)
}

// Convert API model to Customer repository model for Cart
fun CustomerCart.Companion.from(apiCart: CustomerCartResponse): CustomerCart {
    // Only the id and modified time are carried over; any other response fields are dropped here.
    return CustomerCart(apiCart.id, apiCart.modifiedTime)
}
