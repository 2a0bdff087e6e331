/*
 * Returns the offer's product with !!; a null product throws, so HasProduct must filter first.
 */
package com.allelin.pcx.cart

import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.Product

import io.reactivex.functions.Function

internal object MarketplaceCartViewControllerOnStartProductClosure : Function<GroceryOffer, Product> {
    override fun apply(it: GroceryOffer) =
        it.product!!
}
