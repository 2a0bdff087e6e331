package com.allelin.pcxcore.analytics.components

/**
 * Analytics key for the points redeemed at PCO checkout: "cart.pco.pointsRedeemed".
 */
enum class PcxPCOCheckoutStatusPointsRedeemed : IAnalyticsKey {
    /**
     * Only entry; its value is the fixed key string.
     */
    PointsRedeemed;

    override val value: String
        get() = "cart.pco.pointsRedeemed"
}
