/*
 * Tags each experience with the flag fixed at construction, giving the Pair shape that the
 * accumulate closure in this package takes as input.
 */
package com.allelin.pcx.analytics

import com.allelin.common.analytics.adobe.experience.IAdobeExperience
import com.allelin.common.util.AdobeTargetFlag

import io.reactivex.functions.Function

import kotlin.Pair

internal class AnalyticsGlobalContextConfigTrackAdobeTargetPairWithFlagClosure(val flag: AdobeTargetFlag) :
    Function<IAdobeExperience, Pair<IAdobeExperience, AdobeTargetFlag>> {
    override fun apply(t: IAdobeExperience) =
        Pair(t, flag)
}
