/*
 * Merges the entries that AnalyticsGlobalContextConfig.productTileExperienceToGlobalContextMap
 * derives from the experience into the incoming map, then returns that same mutated map; putAll
 * overwrites any keys already present.
 */
package com.allelin.pcx.analytics

import com.allelin.common.analytics.adobe.experience.ProductTileV2Experience

import io.reactivex.functions.BiFunction

class AnalyticsGlobalContextConfigTrackAdobeTargetInlinedWithLatestFromClosure :
    BiFunction<HashMap<String, Boolean>, ProductTileV2Experience, HashMap<String, Boolean>> {
    override fun apply(
        t1: HashMap<String, Boolean>,
        t2: ProductTileV2Experience
    ): HashMap<String, Boolean> {
        t1.putAll(AnalyticsGlobalContextConfig.productTileExperienceToGlobalContextMap(t2))
        return t1
    }
}
