package com.allelin.common.analytics.adobe.experience

/**
 * Cart ui mode experience flag
 */
data class CartUiModeExperience(
    override var active: Boolean = false,
    override var minBuildVersion: Int = 0
) : IAdobeExperience
