/*
 * Maps every Unit signal to the single OpenCheckout object, turning triggers into a navigation
 * value.
 */
package com.allelin.pcx.cart

import com.allelin.pcx.navigation.OpenCheckout

import io.reactivex.functions.Function

internal object MarketplaceCartViewControllerOnStartOpenCheckoutClosure : Function<Unit, OpenCheckout> {
    override fun apply(it: Unit) =
        OpenCheckout
}
