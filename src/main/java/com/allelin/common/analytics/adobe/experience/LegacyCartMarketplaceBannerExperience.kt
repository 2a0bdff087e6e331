package com.allelin.common.analytics.adobe.experience

/**
 * Holds strings for displaying a marketplace banner
 */
data class LegacyCartMarketplaceBannerExperience(
    // Default to empty strings
    val online_exclusives_message: String = "",
    val fr_ca: String = "",
    override var active: Boolean = false,
    override var minBuildVersion: Int = 0
) : IAdobeExperience
