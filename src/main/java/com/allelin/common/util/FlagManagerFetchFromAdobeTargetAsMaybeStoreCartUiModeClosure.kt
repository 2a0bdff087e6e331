/*
 * Saves each CartUiModeExperience it accepts into the FlagManager's preferences under
 * AdobeTargetFlag.MARKET_PLACE_CART_UI, which is the key readers of this experience must use.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.CartUiModeExperience
import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreCartUiModeClosure(private val manager: FlagManager): Consumer<CartUiModeExperience> {
    override fun accept(experience: CartUiModeExperience) {
        manager.preferences.putExperience(AdobeTargetFlag.MARKET_PLACE_CART_UI, experience)
    }
}
