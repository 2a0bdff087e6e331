/*
 * Pairs a promotion with its qualifying amount, points earned and times applied.
 */
package com.allelin.pcx.services.productdiscovery

import java.math.BigDecimal

data class PointsObject(val promotion: PromotionObject, val qualifyingAmount: BigDecimal, val pointsEarned: Int, val countApplied: Int)
