/*
 * Pairs the returned cart, which cannot be null, with an optional list of errors.
 */
package com.allelin.pcx.models.api

data class SyncCartResponse(
    val cart: CartResponse,
    val errors: List<ErrorResponse>?
)
