/*
 * Passes only non-empty lists. An empty list of ids is dropped, not forwarded.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Predicate

internal object OpenOrderConfirmationViewModelInitOrderNumberObservableNonEmptyClosure : Predicate<List<String>> {
        override fun test(it: List<String>) = !it.isEmpty()
}
