package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.BiFunction

class OpenOrderConfirmationViewModelInitInlinedWithLatestFromOrderNumberClosure<T1, T2, R> : BiFunction<Any, Any, String> {
    /**
     * Drops the triggering value and returns the latest order number; throws ClassCastException
     * unless it is a String.
     */
    override fun apply(t: Any, orderNumber: Any): String { return orderNumber as String }
}
