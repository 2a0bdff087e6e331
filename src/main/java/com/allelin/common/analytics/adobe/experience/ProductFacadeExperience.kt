package com.allelin.common.analytics.adobe.experience

/**
 * Util class for product facade Adobe experiment data
 */
data class ProductFacadeExperience(
        override var active: Boolean = false,
        override var minBuildVersion: Int = 0
) : IAdobeExperience
