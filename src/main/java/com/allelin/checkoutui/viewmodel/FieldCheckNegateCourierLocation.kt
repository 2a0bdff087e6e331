/*
 * Predicate that returns the negation of its input, passing only false.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

internal object FieldCheckNegateCourierLocation : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
