/*
 * Turns a ProductTileV2Experience into a String by calling its serialize with the FlagManager's
 * gson. That String is the input type the ProductTileV2 store closure takes.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.ProductTileV2Experience
import io.reactivex.functions.Function

class FlagManagerFetchFromAdobeTargetAsMaybeSerializeProductTileV2Closure(private val manager: FlagManager): Function<ProductTileV2Experience, String> {
    override fun apply(it: ProductTileV2Experience): String {
        return it.serialize(manager.gson)
    }
}
