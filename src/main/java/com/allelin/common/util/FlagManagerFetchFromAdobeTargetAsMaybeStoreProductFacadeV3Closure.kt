/*
 * Writes an already serialized ProductFacadeV3 String to preferences with setString, under
 * Flag.ProductFacadeV3.key.
 */
package com.allelin.common.util

import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreProductFacadeV3Closure(private val manager: FlagManager): Consumer<String> {
    override fun accept(s: String) {
        manager.preferences.setString(Flag.ProductFacadeV3.key, s)
    }
}
