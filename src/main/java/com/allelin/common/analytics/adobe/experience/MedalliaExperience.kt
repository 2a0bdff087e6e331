package com.allelin.common.analytics.adobe.experience

/**
 * Flag data definition that exists to turn Medallia on and off.
 */
data class MedalliaExperience(
    override var active: Boolean = false,
    override var minBuildVersion: Int = 0
) : IAdobeExperience
