package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

internal object CartViewModelInitNonCourierOrderCheckoutClickedNoCourierOrderClosure : Predicate<Boolean> {
    /**
     * Lets only false values through.
     */
    override fun test(it: Boolean) = !it
}
