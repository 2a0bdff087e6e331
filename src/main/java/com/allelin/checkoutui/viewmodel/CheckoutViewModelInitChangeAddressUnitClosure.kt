package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Function

internal object CheckoutViewModelInitChangeAddressUnitClosure : Function<Unit, Unit> {
    /**
     * Maps Unit to Unit; every emission passes through unchanged.
     */
    override fun apply(it: Unit) {
    }
}
