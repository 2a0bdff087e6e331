package com.allelin.common.analytics.adobe.experience

/**
 * Util class for PCO Redemption Adobe experiment data
 */
class PCORedemptionExperience(
        override var active: Boolean = false,
        override var minBuildVersion: Int = 0,
        var storeIds: List<String> = emptyList()) : IAdobeExperience
