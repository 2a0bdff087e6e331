/*
 * Saves each NewsAndUpdatesExperience it accepts into the FlagManager's preferences under
 * AdobeTargetFlag.NEWS_AND_UPDATES. The manager must be supplied when the closure is built.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.NewsAndUpdatesExperience
import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreNewsAndUpdatesClosure(
    private val manager: FlagManager
) : Consumer<NewsAndUpdatesExperience> {
    override fun accept(experience: NewsAndUpdatesExperience) {
        manager.preferences.putExperience(AdobeTargetFlag.NEWS_AND_UPDATES, experience)
    }
}
