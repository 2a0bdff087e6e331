/*
 * A Predicate that passes location id lists holding at least one id.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

internal object NonEmptyLocationIds : Predicate<List<String>> {
    override fun test(it: List<String>): Boolean {
        return it.isNotEmpty()
    }
}
