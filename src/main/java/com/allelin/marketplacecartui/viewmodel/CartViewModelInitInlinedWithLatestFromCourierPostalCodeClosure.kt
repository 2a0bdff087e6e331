package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.BiFunction

class CartViewModelInitInlinedWithLatestFromCourierPostalCodeClosure : BiFunction<Pair<*, *>, String, String> {
    /**
     * The pair only triggers sampling; the latest string is returned unchanged.
     */
    override fun apply(t1: Pair<*, *>, t2: String) =
        t2
}
