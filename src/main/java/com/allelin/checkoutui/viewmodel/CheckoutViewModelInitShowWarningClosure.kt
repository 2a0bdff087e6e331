package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

internal object CheckoutViewModelInitShowWarningClosure : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        // Passes true values only; false emissions are dropped.
        return it
    }
}
