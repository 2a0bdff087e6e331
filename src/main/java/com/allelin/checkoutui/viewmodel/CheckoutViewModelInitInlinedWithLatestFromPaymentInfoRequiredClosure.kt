package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.BiFunction

/**
 * Emits only the second Boolean; the first is cast but unused.
 */
class CheckoutViewModelInitInlinedWithLatestFromPaymentInfoRequiredClosure<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        val t2 = t2 as Boolean
        val t1 = t1 as Boolean
        return t2 as R
    }
}
