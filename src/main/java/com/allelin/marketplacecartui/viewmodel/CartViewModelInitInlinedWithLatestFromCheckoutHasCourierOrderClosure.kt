package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.BiFunction

class CartViewModelInitInlinedWithLatestFromCheckoutHasCourierOrderClosure : BiFunction<Pair<*, *>, Boolean, Boolean> {
    /**
     * The pair only triggers sampling; the latest flag is returned unchanged.
     */
    override fun apply(t1: Pair<*, *>, t2: Boolean) =
        t2
}
