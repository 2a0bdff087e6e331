/*
 * Saves each ProductFacadeExperience into the FlagManager's preferences under
 * AdobeTargetFlag.PRODUCT_FACADE_SEARCH, the same location name its displayed notifier reports.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.ProductFacadeExperience
import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreProductFacadeClosure(private val manager: FlagManager): Consumer<ProductFacadeExperience> {
    override fun accept(experience: ProductFacadeExperience) {
        manager.preferences.putExperience(AdobeTargetFlag.PRODUCT_FACADE_SEARCH, experience)
    }
}
