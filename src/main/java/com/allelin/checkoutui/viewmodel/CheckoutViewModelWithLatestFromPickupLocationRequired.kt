/*
 * Emits the latest Boolean flag whenever a Unit trigger arrives; the trigger carries no value and
 * is only type-checked.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.BiFunction

class CheckoutViewModelWithLatestFromPickupLocationRequired : BiFunction<Any, Any, Any>{
        override fun apply(t1: Any, t2: Any): Any = run{
            val required = t2 as Boolean
            t1 as Unit
            required
        }}
