/*
 * Holds a promotion's terms; BigDecimal keeps the dollar threshold exact.
 */
package com.allelin.pcx.services.productdiscovery

import java.math.BigDecimal

data class PromotionObject(
    val campaignId: String,
    val dollarThreshold: BigDecimal,
    val rewardPoints: Int,
    val limit: Int
)
