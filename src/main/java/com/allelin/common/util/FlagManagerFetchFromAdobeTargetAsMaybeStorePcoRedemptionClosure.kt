/*
 * Stores each PCORedemptionExperience in the FlagManager's preferences under
 * AdobeTargetFlag.PCO_REDEMPTION_CHECKOUT. Readers must use that checkout-named key to retrieve
 * the redemption experience.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.PCORedemptionExperience
import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStorePcoRedemptionClosure(
    private val manager: FlagManager
) : Consumer<PCORedemptionExperience> {
    override fun accept(experience: PCORedemptionExperience) {
        manager.preferences.putExperience(
            AdobeTargetFlag.PCO_REDEMPTION_CHECKOUT,
            experience
        )
    }
}
