package com.allelin.discovery.repository

/**
 * How an offer reaches the customer; names match the server's values.
 */
enum class FulfillmentType {
    pickup,
    delivery,
    courier
}
