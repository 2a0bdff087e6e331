/*
 * Reports the PCO_REDEMPTION location to AdobeTarget as displayed once per PCORedemptionExperience
 * accepted. The experience serves only as a trigger and is never read.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.PCORedemptionExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybePcoRedemptionDisplayedClosure : Consumer<PCORedemptionExperience> {
    override fun accept(experience: PCORedemptionExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.PCO_REDEMPTION)
    }
}
