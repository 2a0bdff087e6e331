package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Function

/**
 * Turns any error into Unit, so the stream continues without reporting it.
 */
internal object AddShippingAddressViewModelInitIgnoreErrorClosure : Function<Throwable, Unit> {
    override fun apply(it: Throwable) {
        /* Do Nothing */
    }
}
