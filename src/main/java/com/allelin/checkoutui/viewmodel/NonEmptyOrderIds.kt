/*
 * Passes an order id list if it has any entry, even when that entry is an empty Optional.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.Optional
import io.reactivex.functions.Predicate

internal object NonEmptyOrderIds : Predicate<List<Optional<String>>> {
    override fun test(it: List<Optional<String>>): Boolean {
        return it.isNotEmpty()
    }
}
