/*
 * Returns the first element. An empty list throws, so input must be non-empty.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelInitOrderNumberObservableFirstClosure : Function<List<String>, String> {
        override fun apply(it: List<String>) = it[0]
}
