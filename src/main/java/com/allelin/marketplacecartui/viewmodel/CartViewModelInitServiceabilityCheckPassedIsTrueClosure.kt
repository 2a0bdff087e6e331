package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

internal object CartViewModelInitServiceabilityCheckPassedIsTrueClosure : Predicate<Boolean> {
    /**
     * Passes only true values.
     */
    override fun test(it: Boolean) = it
}
