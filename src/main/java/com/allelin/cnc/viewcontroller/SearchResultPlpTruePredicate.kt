/*
 * RxJava Predicate that lets only true values pass a filter.
 */
package com.allelin.cnc.viewcontroller

import io.reactivex.functions.Predicate

internal object SearchResultPlpTruePredicate : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}
