package com.allelin.common.analytics.adobe.experience

/**
 * Flag that reverts the Cart UI/UX back to its legacy version
 */
data class CartLegacyModeExperience(
    override var active: Boolean = false,
    override var minBuildVersion: Int = 0
) : IAdobeExperience
