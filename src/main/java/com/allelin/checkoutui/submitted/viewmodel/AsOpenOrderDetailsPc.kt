/*
 * Does the same cast as AsOpenOrderDetails, used by the PcOptimum clicks pipeline.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Function

internal object AsOpenOrderDetailsPc : Function<OpenOrderConfirmationItemViewModel, OpenOrderDetailsViewModel> {
    /**
     * Throws ClassCastException unless IsOpenOrderDetailsFilter passed the item.
     */
    override fun apply(it: OpenOrderConfirmationItemViewModel): OpenOrderDetailsViewModel =
        it as OpenOrderDetailsViewModel
}
