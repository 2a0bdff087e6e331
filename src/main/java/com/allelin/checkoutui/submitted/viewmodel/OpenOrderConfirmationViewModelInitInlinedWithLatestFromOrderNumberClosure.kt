package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.BiFunction

class OpenOrderConfirmationViewModelInitInlinedWithLatestFromOrderNumberClosure<T1, T2, R> : BiFunction<Any, Any, String> {
    /**
     * Drops the triggering value and returns the latest promo code; throws ClassCastException
     * unless it is a String.
     */
    override fun apply(t: Any, promoCode: Any): String { return promoCode as String }
}
