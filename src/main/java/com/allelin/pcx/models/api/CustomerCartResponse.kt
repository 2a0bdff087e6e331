/*
 * Pairs a cart id with its modified time, kept as a string.
 */
package com.allelin.pcx.models.api

data class CustomerCartResponse(
    val id: String,
    val modifiedTime: String
)
