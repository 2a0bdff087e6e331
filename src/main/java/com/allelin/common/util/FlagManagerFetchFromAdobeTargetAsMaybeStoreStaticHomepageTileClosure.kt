/*
 * Saves each StaticHomepageTileExperience into the FlagManager's preferences under
 * AdobeTargetFlag.ADOBE_TARGET_STATIC_HOMEPAGE_TILE_ENABLED. Readers of the stored tile experience
 * must use that key.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.StaticHomepageTileExperience
import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreStaticHomepageTileClosure(private val manager: FlagManager): Consumer<StaticHomepageTileExperience> {
    override fun accept(experience: StaticHomepageTileExperience) {
        manager.preferences.putExperience(AdobeTargetFlag.ADOBE_TARGET_STATIC_HOMEPAGE_TILE_ENABLED, experience)
    }
}
