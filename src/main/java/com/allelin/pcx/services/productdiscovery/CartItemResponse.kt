/*
 * Bundles an offer's quantity and price with its points, promotion, qualifying amount and counts;
 * every field is non-null.
 */
package com.allelin.pcx.services.productdiscovery

import java.math.BigDecimal

data class CartItemResponse(
    val offerId: String,
    val quantity: Int,
    val totalPrice: BigDecimal,
    val totalPoints: Int,
    val points: List<PointsObject>,
    val promotion: PromotionObject,
    val qualifyingAmount: BigDecimal,
    val pointsEarned: Int,
    val countApplied: Int
)
