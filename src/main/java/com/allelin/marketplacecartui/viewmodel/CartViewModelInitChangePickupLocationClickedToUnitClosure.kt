package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

internal object CartViewModelInitChangePickupLocationClickedToUnitClosure : Function<Boolean, Unit> {
    /**
     * Drops the flag, leaving only a trigger signal.
     */
    override fun apply(it: Boolean) =
        Unit
}
