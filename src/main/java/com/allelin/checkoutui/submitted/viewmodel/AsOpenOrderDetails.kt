/*
 * Downcasts an item view model to OpenOrderDetailsViewModel as an RxJava map step.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Function

internal object AsOpenOrderDetails : Function<OpenOrderConfirmationItemViewModel, OpenOrderDetailsViewModel> {
    /**
     * Throws ClassCastException for any item of another type.
     */
    override fun apply(it: OpenOrderConfirmationItemViewModel): OpenOrderDetailsViewModel =
        it as OpenOrderDetailsViewModel
}
