/*
 * Persists each TimeslotExpirationMessageExperience into the FlagManager's preferences under
 * AdobeTargetFlag.ADOBE_TARGET_TIMESLOT_EXPIRATION_MSG_ENABLED. That is the key a reader uses to
 * get the timeslot expiration message experience back.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.TimeslotExpirationMessageExperience
import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreTimeslotExpirationClosure(
    private val manager: FlagManager
) : Consumer<TimeslotExpirationMessageExperience> {
    override fun accept(experience: TimeslotExpirationMessageExperience) {
        manager.preferences.putExperience(
            AdobeTargetFlag.ADOBE_TARGET_TIMESLOT_EXPIRATION_MSG_ENABLED,
            experience
        )
    }
}
