package com.allelin.customer.repository

/**
 * The customer's open carts and the orders already placed; either list may be absent.
 */
data class CustomerCarts(val carts: List<CustomerCart>?, val liveOrders: List<CustomerCart>?) {
    companion object
}
