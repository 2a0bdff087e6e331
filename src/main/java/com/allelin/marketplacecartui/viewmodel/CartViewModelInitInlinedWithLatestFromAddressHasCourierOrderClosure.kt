package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.BiFunction

class CartViewModelInitInlinedWithLatestFromAddressHasCourierOrderClosure : BiFunction<Unit, Boolean, Boolean> {
    /**
     * The Unit trigger only samples the latest flag; its value is discarded.
     */
    override fun apply(t1: Unit, t2: Boolean) =
        t2
}
