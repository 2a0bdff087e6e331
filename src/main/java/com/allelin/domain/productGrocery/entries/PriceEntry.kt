/*
 * One price: a nullable value with its unit and quantity.
 */
package com.allelin.domain.productGrocery.entries

data class PriceEntry(
    val value: Float?,
    val unit: String?,
    val quantity: Int?
)
