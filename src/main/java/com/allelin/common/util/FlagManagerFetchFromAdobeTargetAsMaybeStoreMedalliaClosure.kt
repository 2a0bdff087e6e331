/*
 * Saves each accepted MedalliaExperience under AdobeTargetFlag.MEDALLIA_ENABLED, in the
 * preferences held by the FlagManager given at construction.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.MedalliaExperience
import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreMedalliaClosure(private val manager: FlagManager): Consumer<MedalliaExperience> {
    override fun accept(experience: MedalliaExperience) {
        manager.preferences.putExperience(AdobeTargetFlag.MEDALLIA_ENABLED, experience)
    }
}
