package com.allelin.customer.repository

/**
 * A cart the customer holds on the server; modifiedTime is the server's timestamp text.
 */
data class CustomerCart(val id: String, val modifiedTime: String) {
    companion object
}
