/*
 * Reduction step that stores each Adobe experience's active state under its flag's analytics key.
 * If a later pair has the same key, it overwrites the earlier value.
 */
package com.allelin.pcx.analytics

import com.allelin.common.analytics.adobe.experience.IAdobeExperience
import com.allelin.common.util.AdobeTargetFlag

import io.reactivex.functions.BiFunction

import kotlin.Pair

internal object AnalyticsGlobalContextConfigTrackAdobeTargetAccumulateClosure :
    BiFunction<HashMap<String, Boolean>, Pair<IAdobeExperience, AdobeTargetFlag>, HashMap<String, Boolean>> {
    override fun apply(
        accumulator: HashMap<String, Boolean>,
        experienceFlag: Pair<IAdobeExperience, AdobeTargetFlag>
    ): HashMap<String, Boolean> {
        val (experience, flag) = experienceFlag
        // Mutates the incoming map and returns that same instance rather than a copy.
        accumulator[flag.analyticsKey] = experience.isActive()
        return accumulator
    }
}
