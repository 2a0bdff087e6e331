/*
 * Identity predicate: a filter using it keeps true and drops false.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Predicate

internal object OpenOrderConfirmationViewModelInitOrderCancelledClosure : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
