/*
 * Reports the TIMESLOT_EXPIRATION_MSG location to AdobeTarget as displayed for each
 * TimeslotExpirationMessageExperience accepted. It ignores the experience's contents and keeps no
 * state between calls.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.TimeslotExpirationMessageExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybeTimeslotExpirationDisplayedClosure : Consumer<TimeslotExpirationMessageExperience> {
    override fun accept(experience: TimeslotExpirationMessageExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.TIMESLOT_EXPIRATION_MSG)
    }
}
