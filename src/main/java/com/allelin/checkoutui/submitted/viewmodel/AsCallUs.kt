/*
 * Downcasts an item view model to the call-us type, for use as an RxJava map step.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Function

internal object AsCallUs : Function<OpenOrderConfirmationItemViewModel, OpenOrderConfirmationCallUsViewModel> {
    /**
     * Throws ClassCastException for any other type, so IsCallUsFilter must run first.
     */
    override fun apply(it: OpenOrderConfirmationItemViewModel): OpenOrderConfirmationCallUsViewModel = it as OpenOrderConfirmationCallUsViewModel
}
