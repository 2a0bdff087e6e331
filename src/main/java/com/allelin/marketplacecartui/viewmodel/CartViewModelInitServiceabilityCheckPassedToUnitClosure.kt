package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

internal object CartViewModelInitServiceabilityCheckPassedToUnitClosure : Function<Boolean, Unit> {
    /**
     * Drops the Boolean so downstream sees a plain Unit event.
     */
    override fun apply(it: Boolean) {
    }
}
