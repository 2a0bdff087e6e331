/*
 * Persists each LegacyCartMarketplaceBannerExperience into the FlagManager's preferences under
 * LEGACY_CART_MARKETPLACE_BANNER_ENABLE. A reader must use that key to get the stored banner
 * experience back.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.LegacyCartMarketplaceBannerExperience
import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreMarketplaceBannerClosure(private val manager: FlagManager) :
    Consumer<LegacyCartMarketplaceBannerExperience> {
        override fun accept(experience: LegacyCartMarketplaceBannerExperience) {
        manager.preferences.putExperience(
            AdobeTargetFlag.LEGACY_CART_MARKETPLACE_BANNER_ENABLE,
            experience
        )
    }
}
