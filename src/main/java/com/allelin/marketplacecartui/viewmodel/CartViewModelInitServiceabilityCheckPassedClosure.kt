package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

internal object CartViewModelInitServiceabilityCheckPassedClosure : Predicate<Boolean> {
    /**
     * Passes only true values.
     */
    override fun test(it: Boolean) = it
}
