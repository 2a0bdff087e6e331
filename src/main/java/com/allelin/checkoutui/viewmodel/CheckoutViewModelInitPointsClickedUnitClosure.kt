package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Function

/**
 * Discards each emitted string, so a stream can be mapped to Unit.
 */
internal object CheckoutViewModelInitPointsClickedUnitClosure : Function<String, Unit> {
    override fun apply(it: String) { }
}
