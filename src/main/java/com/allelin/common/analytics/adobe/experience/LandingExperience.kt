package com.allelin.common.analytics.adobe.experience

/**
 * Landing Experience
 */
data class LandingExperience(
    override var active: Boolean = false,
    override var minBuildVersion: Int = 0
) : IAdobeExperience
