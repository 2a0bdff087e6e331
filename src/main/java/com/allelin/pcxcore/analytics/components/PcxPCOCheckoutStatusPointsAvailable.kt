package com.allelin.pcxcore.analytics.components

/**
 * Analytics key for the total points available at PCO checkout: "cart.pco.totalPointsAvailable".
 */
enum class PcxPCOCheckoutStatusPointsAvailable : IAnalyticsKey {
    /**
     * Only entry; its value is the fixed key string.
     */
    PointsAvailable;

    override val value: String
        get() = "cart.pco.totalPointsAvailable"
}
