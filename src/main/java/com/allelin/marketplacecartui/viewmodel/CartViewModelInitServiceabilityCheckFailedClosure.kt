package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

/**
 * Discards the Boolean value so a flag change becomes a plain Unit event.
 */
internal object CartViewModelInitServiceabilityCheckFailedClosure : Function<Boolean, Unit> {
    override fun apply(it: Boolean) {}
}
