/*
 * Emits the latest Boolean flag each time a Boolean trigger arrives; the trigger value itself is
 * only cast, never used.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.BiFunction

class CheckoutViewModelWithLatestFromCourierLocationRequired : BiFunction<Any, Any, Any>{
        override fun apply(t1: Any, t2: Any): Any = run{
            val required = t2 as Boolean
            val v = t1 as Boolean
            required
        }}
