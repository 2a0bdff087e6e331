/*
 * Tells AdobeTarget that its STATIC_HOMEPAGE_TILE location was displayed each time a
 * StaticHomepageTileExperience is accepted. The experience is not read, and nothing is stored.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.StaticHomepageTileExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybeStaticHomepageTileDisplayedClosure : Consumer<StaticHomepageTileExperience> {
    override fun accept(experience: StaticHomepageTileExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.STATIC_HOMEPAGE_TILE)
    }
}
