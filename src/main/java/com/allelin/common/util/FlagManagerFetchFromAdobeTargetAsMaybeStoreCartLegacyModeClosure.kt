/*
 * Saves each CartLegacyModeExperience it receives into the FlagManager's preferences under
 * AdobeTargetFlag.NEW_CART_INFRASTRUCTURE. Code that reads this experience back must use that key,
 * not one named after cart legacy mode.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.CartLegacyModeExperience
import io.reactivex.functions.Consumer

/**
 * Persistor for the Cart Legacy Mode experience.
 *
 */
class FlagManagerFetchFromAdobeTargetAsMaybeStoreCartLegacyModeClosure(private val manager: FlagManager): Consumer<CartLegacyModeExperience> {
    override fun accept(experience: CartLegacyModeExperience) {
        manager.preferences.putExperience(AdobeTargetFlag.NEW_CART_INFRASTRUCTURE, experience)
    }
}
