/*
 * RxJava Predicate that accepts an Int only when it equals zero.
 */
package com.allelin.producttile

import io.reactivex.functions.Predicate

internal object ZeroCountPredicate : Predicate<Int> {
    override fun test(it: Int): Boolean {
        return it == 0
    }
}
