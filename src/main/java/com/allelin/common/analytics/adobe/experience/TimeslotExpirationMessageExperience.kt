/*
 * Carries just IAdobeExperience's active flag and minimum build version, defaulting to false and
 * 0.
 */
package com.allelin.common.analytics.adobe.experience

data class TimeslotExpirationMessageExperience(
    override var active: Boolean = false,
    override var minBuildVersion: Int = 0
) : IAdobeExperience
