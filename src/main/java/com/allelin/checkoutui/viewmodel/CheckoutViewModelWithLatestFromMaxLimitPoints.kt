/*
 * Combines a PCORedemption emission with the latest String and returns that String; the redemption
 * is only type-checked.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.BiFunction

class CheckoutViewModelWithLatestFromMaxLimitPoints : BiFunction<Any, Any, Any>{
        override fun apply(t1: Any, t2: Any): Any = run{
            val transactionId = t2 as String
            t1 as PCORedemption
            transactionId
        }}
