/*
 * Marks the PRODUCT_FACADE_SEARCH location as displayed in AdobeTarget whenever a
 * ProductFacadeExperience arrives. The experience only triggers the call and is not inspected.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.ProductFacadeExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybeProductFacadeDisplayedClosure: Consumer<ProductFacadeExperience> {
    override fun accept(experience: ProductFacadeExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.PRODUCT_FACADE_SEARCH)
    }
}
