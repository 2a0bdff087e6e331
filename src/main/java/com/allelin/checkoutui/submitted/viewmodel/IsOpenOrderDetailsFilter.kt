/*
 * Predicate that keeps only OpenOrderDetailsViewModel items, so AsOpenOrderDetailsPc cannot fail.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Predicate

internal object IsOpenOrderDetailsFilter : Predicate<OpenOrderConfirmationItemViewModel> {
    override fun test(it: OpenOrderConfirmationItemViewModel): Boolean =
        it is OpenOrderDetailsViewModel
}
