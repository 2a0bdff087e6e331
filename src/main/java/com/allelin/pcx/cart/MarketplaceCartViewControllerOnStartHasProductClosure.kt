/*
 * True when the grocery offer's product is non-null, which the Product closure's !! requires.
 */
package com.allelin.pcx.cart

import com.allelin.onlinecart.GroceryOffer

import io.reactivex.functions.Predicate

internal object MarketplaceCartViewControllerOnStartHasProductClosure : Predicate<GroceryOffer> {
    override fun test(it: GroceryOffer): Boolean =
        it.product != null
}
