/*
 * Reports the PRODUCT_FACADE_V3 location to AdobeTarget as displayed for each
 * ProductFacadeV3Experience accepted. It reads nothing from the experience, and the singleton
 * holds no state.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybeProductFacadeV3DisplayedClosure : Consumer<ProductFacadeV3Experience> {
    override fun accept(experience: ProductFacadeV3Experience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.PRODUCT_FACADE_V3)
    }
}
