/*
 * Holds mutable deal fields; all are nullable strings except the end time, which defaults to zero.
 */
package com.allelin.common.api.models.product

data class ProductDeal(
    var dealCode: String?,
    var dealTitle: String?,
    var offerText: String?,
    var dealPrice: String?,
    var savings: String?,
    var dealTypeBadge: String?,
    var dealType: String?,
    var dealEndTime: Long = 0,
    var pricingMethod: String?
)
