package com.allelin.pcxcore.analytics.components

/**
 * Analytics key for the points module status at PCO checkout: "cart.pco.pointsModuleStatus".
 */
enum class PcxPCOCheckoutStatus : IAnalyticsKey {
    /**
     * The value never derives from the entry name.
     */
    Status;

    override val value: String
        get() = "cart.pco.pointsModuleStatus"
}
