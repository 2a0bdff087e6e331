/*
 * Maps text to true when it holds any non-whitespace character; empty or whitespace-only strings
 * give false.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Function

internal object CityNotBlankFunction : Function<String, Boolean> {
    override fun apply(it: String): Boolean {
        return !it.isBlank()
    }
}
