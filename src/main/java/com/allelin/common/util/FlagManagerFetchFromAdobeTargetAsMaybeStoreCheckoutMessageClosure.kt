/*
 * Stores each CheckoutMessageExperience in the FlagManager's preferences under
 * ADOBE_TARGET_CHECKOUT_MESSAGE_ENABLED. Unlike the displayed-notifier objects, it is a class
 * because it needs a FlagManager instance.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.CheckoutMessageExperience
import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreCheckoutMessageClosure(
    private val manager: FlagManager
) : Consumer<CheckoutMessageExperience> {
    override fun accept(experience: CheckoutMessageExperience) {
        manager.preferences.putExperience(
            AdobeTargetFlag.ADOBE_TARGET_CHECKOUT_MESSAGE_ENABLED,
            experience
        )
    }
}
