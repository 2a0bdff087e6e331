package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

internal object CartViewModelInitChangePickupLocationClickedDeliveryDisabledClosure : Predicate<Boolean> {
    /**
     * Passes only false values through to the next step.
     */
    override fun test(it: Boolean) =
        !it
}
