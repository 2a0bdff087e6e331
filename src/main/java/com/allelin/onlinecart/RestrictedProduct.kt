/*
 * Immutable product summary whose name, price and image are non-null strings.
 */
package com.allelin.onlinecart

data class RestrictedProduct(
        val name: String,
        val price: String,
        val image: String
)
