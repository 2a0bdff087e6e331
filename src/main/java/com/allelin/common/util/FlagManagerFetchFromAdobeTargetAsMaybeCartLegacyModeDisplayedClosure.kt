/*
 * Tells AdobeTarget that its CART_LEGACY_MODE_V2 location was displayed each time a
 * CartLegacyModeExperience is accepted, so a repeated experience is reported again.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.CartLegacyModeExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

/**
 * Notifier for Adobe Target's Cart Legacy Mode experience.
 *
 */
object FlagManagerFetchFromAdobeTargetAsMaybeCartLegacyModeDisplayedClosure: Consumer<CartLegacyModeExperience> {
    /**
     * The experience is only a trigger; none of its fields are read.
     */
    override fun accept(experience: CartLegacyModeExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.CART_LEGACY_MODE_V2)
    }
}
