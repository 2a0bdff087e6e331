/*
 * Combiner for RxJava withLatestFrom that drops the Unit trigger and passes on the latest Boolean
 * unchanged.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.BiFunction

import kotlin.Unit

class AddShippingAddressViewModelInitInlinedWithLatestFromClosure: BiFunction<Unit, Boolean, Boolean> {
    override fun apply(t1: Unit, t2: Boolean): Boolean {
        return t2
    }
}
