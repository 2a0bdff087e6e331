/*
 * Reports the LEGACY_CART_MARKETPLACE_BANNER location to AdobeTarget as displayed for each
 * LegacyCartMarketplaceBannerExperience it receives. It never reads the experience, and each call
 * sends one report.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.LegacyCartMarketplaceBannerExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybeMarketplaceBannerDisplayedClosure :
    Consumer<LegacyCartMarketplaceBannerExperience> {
    override fun accept(experience: LegacyCartMarketplaceBannerExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.LEGACY_CART_MARKETPLACE_BANNER)
    }
}
