/*
 * Reports the MEDALLIA location to AdobeTarget as displayed whenever a MedalliaExperience is
 * accepted. The experience's own fields are ignored.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.MedalliaExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybeMedalliaDisplayedClosure: Consumer<MedalliaExperience> {
    override fun accept(experience: MedalliaExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.MEDALLIA)
    }
}
