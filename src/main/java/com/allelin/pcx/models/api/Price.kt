/*
 * Holds a price value with unit and quantity, each nullable.
 */
package com.allelin.pcx.models.api

data class Price(
    val value: Float?,
    val unit: String?,
    val quantity: Int?
)
