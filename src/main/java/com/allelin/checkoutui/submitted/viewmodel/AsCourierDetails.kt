/*
 * Downcasts an item view model to the courier-details type, for use as an RxJava map step.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Function

internal object AsCourierDetails : Function<OpenOrderConfirmationItemViewModel, OpenOrderCourierDetailsViewModel> {
    /**
     * Throws ClassCastException for other types unless IsCourierDetailsFilter ran first.
     */
    override fun apply(it: OpenOrderConfirmationItemViewModel): OpenOrderCourierDetailsViewModel =
        it as OpenOrderCourierDetailsViewModel
}
