package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

internal object CartViewModelEmptyPageViewEventShownClosure : Predicate<Boolean> {
    /**
     * Passes only true values, so the empty cart page view fires only when the flag is set.
     */
    override fun test(it: Boolean) =
        it
}
