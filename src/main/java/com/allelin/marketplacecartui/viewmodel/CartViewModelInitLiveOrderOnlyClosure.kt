package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

/**
 * Passes only true values, so downstream sees just the raised flag.
 */
internal object CartViewModelInitLiveOrderOnlyClosure : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
