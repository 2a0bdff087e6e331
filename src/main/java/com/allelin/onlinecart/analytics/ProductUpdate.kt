package com.allelin.onlinecart.analytics

/**
 * How a cart line's quantity changed, for analytics.
 */
enum class ProductUpdate {
    Increment,
    Decrement,
    Remove
}
