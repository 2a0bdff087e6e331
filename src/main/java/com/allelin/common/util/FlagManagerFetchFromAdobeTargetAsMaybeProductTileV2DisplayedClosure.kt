/*
 * Reports AdobeTarget's V2_PRODUCT_TILE location as displayed for each ProductTileV2Experience
 * accepted, ignoring the value. The singleton object keeps no state between calls.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.ProductTileV2Experience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybeProductTileV2DisplayedClosure: Consumer<ProductTileV2Experience> {
    override fun accept(experience: ProductTileV2Experience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.V2_PRODUCT_TILE)
    }
}
