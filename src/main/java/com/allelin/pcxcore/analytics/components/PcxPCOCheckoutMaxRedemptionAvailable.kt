package com.allelin.pcxcore.analytics.components

/**
 * Analytics key for the maximum redemption available at PCO checkout: "cart.pco.maxRedemptionAvailable".
 */
enum class PcxPCOCheckoutMaxRedemptionAvailable: IAnalyticsKey {
    /**
     * The single entry always reports the fixed dotted key, regardless of its name.
     */
    MaxRedemption;

    override val value: String
        get() = "cart.pco.maxRedemptionAvailable"
}
