/*
 * Filter predicate that returns its Boolean as is, so only true values pass downstream.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Predicate

internal object CityValidPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }

}
