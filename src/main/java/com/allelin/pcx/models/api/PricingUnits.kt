/*
 * Holds a product's pricing units: sale type, unit, quantity limits, weighting.
 */
package com.allelin.pcx.models.api

data class PricingUnits(
        val type: String?,
        val unit: String?,
        val interval: Float?,
        val minOrderQuantity: Int?,
        val maxOrderQuantity: Int?,
        val weighted: Boolean?
)
