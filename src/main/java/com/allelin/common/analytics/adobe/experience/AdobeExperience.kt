package com.allelin.common.analytics.adobe.experience

/**
 * Adobe Experience flags that are directly tied to an app versionCode
 * after which an experience should be enabled.
 */
class AdobeExperience(
    override var active: Boolean = false,
    override var minBuildVersion: Int = 0
) : IAdobeExperience
