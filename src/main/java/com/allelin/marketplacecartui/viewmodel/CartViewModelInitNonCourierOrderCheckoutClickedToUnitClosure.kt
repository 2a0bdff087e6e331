package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

internal object CartViewModelInitNonCourierOrderCheckoutClickedToUnitClosure : Function<Boolean, Unit> {
    /**
     * Drops the Boolean so downstream sees a plain Unit event.
     */
    override fun apply(it: Boolean) {
    }
}
