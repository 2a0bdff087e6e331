/*
 * Pairs a homepage tile's localized title and subtitle with IAdobeExperience's active flag and
 * minimum build version.
 */
package com.allelin.common.analytics.adobe.experience

data class StaticHomepageTileExperience(
    override var active: Boolean = false,
    override var minBuildVersion: Int = 0,
    val title: LocalizedFlagString = LocalizedFlagString(),
    val subtitle: LocalizedFlagString = LocalizedFlagString()
) : IAdobeExperience
