/*
 * Holds an experiment's on/off switch and minimum build number, defaulting to off and zero.
 */
package com.allelin.common.analytics.adobe.experience

data class NewsAndUpdatesExperience(
        override var active: Boolean = false,
        override var minBuildVersion: Int = 0
) : IAdobeExperience
