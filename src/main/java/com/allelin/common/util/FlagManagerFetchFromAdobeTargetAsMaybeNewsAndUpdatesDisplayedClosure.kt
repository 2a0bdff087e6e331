/*
 * Tells AdobeTarget that its NEWS_AND_UPDATES location was displayed each time a
 * NewsAndUpdatesExperience is accepted. It ignores the experience's contents and keeps no state.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.NewsAndUpdatesExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybeNewsAndUpdatesDisplayedClosure : Consumer<NewsAndUpdatesExperience> {
    override fun accept(experience: NewsAndUpdatesExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.NEWS_AND_UPDATES)
    }
}
