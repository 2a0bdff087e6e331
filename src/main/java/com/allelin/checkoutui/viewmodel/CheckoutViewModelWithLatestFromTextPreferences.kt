package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.interfaces.ICustomerPreferences
import io.reactivex.functions.BiFunction

/**
 * Pairs the emitted flag with the latest preferences for the checks in CheckoutViewModelInitTextStatusChanged and
 * CheckoutViewModelInitApplyTextStatus.
 */
class CheckoutViewModelWithLatestFromTextPreferences : BiFunction<Any, Any, Any>{
        override fun apply(t1: Any, t2: Any): Any = run{
            val preferences = t2 as ICustomerPreferences
            val v = t1 as Boolean
            Pair(v, preferences)
        }}
