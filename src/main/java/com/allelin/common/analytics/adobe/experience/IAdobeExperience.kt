package com.allelin.common.analytics.adobe.experience

/**
 * Interface for all Adobe flags that delegate experiences based on
 * current version code.
 */
interface IAdobeExperience {

    var active: Boolean
    var minBuildVersion: Int

    /**
     * Active only when the flag is on and minBuildVersion is at most 296; the default 0 always
     * passes.
     */
    fun isActive(): Boolean {
        // 296 is the app's current version code
        return active && minBuildVersion <= 296
    }

}
