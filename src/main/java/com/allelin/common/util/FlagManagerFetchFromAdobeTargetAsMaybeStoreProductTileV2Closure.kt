/*
 * Writes an already serialized ProductTileV2 String to preferences with setString, under
 * Flag.ProductTileV2.key.
 */
package com.allelin.common.util

import io.reactivex.functions.Consumer

class FlagManagerFetchFromAdobeTargetAsMaybeStoreProductTileV2Closure(private val manager: FlagManager): Consumer<String> {
    override fun accept(s: String) {
        manager.preferences.setString(Flag.ProductTileV2.key, s)
    }
}
