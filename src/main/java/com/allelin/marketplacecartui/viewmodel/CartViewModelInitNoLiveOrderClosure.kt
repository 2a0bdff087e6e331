package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

/**
 * Passes only false values, the inverse of the filter that passes true.
 */
internal object CartViewModelInitNoLiveOrderClosure : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = !it
}
