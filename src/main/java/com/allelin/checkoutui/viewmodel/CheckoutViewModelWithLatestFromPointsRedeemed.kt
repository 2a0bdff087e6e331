/*
 * Returns the most recent PCORedemption whenever a CheckoutConfirmationEvent arrives; the event is
 * only type-checked, not read.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.confirmation.CheckoutConfirmationEvent
import io.reactivex.functions.BiFunction

class CheckoutViewModelWithLatestFromPointsRedeemed : BiFunction<Any, Any, Any>{
        override fun apply(t1: Any, t2: Any): Any = run{
            t2 as PCORedemption
            t1 as CheckoutConfirmationEvent
            t2
        }}
