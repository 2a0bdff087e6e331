/*
 * Ordering rules for a product: unit, step interval, quantity bounds and weighting, all nullable.
 */
package com.allelin.domain.productGrocery.entries

data class PricingUnitsEntry(
    val type: String?,
    val unit: String?,
    val interval: Float?,
    val minOrderQuantity: Int?,
    val maxOrderQuantity : Int?,
    val weighted: Boolean?
)
