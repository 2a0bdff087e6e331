/*
 * Returns the list's first id; first() throws NoSuchElementException on an empty list.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Function

internal object FirstLocationId : Function<List<String>, String> {
    override fun apply(it: List<String>): String {
        return it.first()
    }
}
