/*
 * Maps any drawer state to Unit, keeping only the fact that an event occurred.
 */
package com.allelin.pcx.cart

import io.reactivex.functions.Function

internal object MarketplaceCartViewControllerCartDrawerOpenedToUnitClosure : Function<Int, Unit> {
    override fun apply(it: Int) =
        Unit
}
