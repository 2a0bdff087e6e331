/*
 * Reports AdobeTarget's CART_UI_MODE location as displayed whenever a CartUiModeExperience
 * arrives. The experience value is not read, and the object keeps no state between calls.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.CartUiModeExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

/**
 * Notifier for Adobe Target's Cart UI Mode experience.
 *
 */
object FlagManagerFetchFromAdobeTargetAsMaybeCartUiModeDisplayedClosure: Consumer<CartUiModeExperience> {
    override fun accept(experience: CartUiModeExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.CART_UI_MODE)
    }
}
