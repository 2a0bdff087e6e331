/*
 * Turns a ProductFacadeV3Experience into a String by calling its serialize with the FlagManager's
 * gson. That String is the input type the ProductFacadeV3 store closure takes.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience
import io.reactivex.functions.Function

class FlagManagerFetchFromAdobeTargetAsMaybeSerializeProductFacadeV3Closure(
    private val manager: FlagManager
) : Function<ProductFacadeV3Experience, String> {
    override fun apply(it: ProductFacadeV3Experience): String {
        return it.serialize(manager.gson)
    }
}
