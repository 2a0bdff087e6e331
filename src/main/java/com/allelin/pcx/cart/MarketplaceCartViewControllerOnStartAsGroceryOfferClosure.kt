/*
 * Casts an Offer to GroceryOffer; callers must pass only GroceryOffers, or a ClassCastException is
 * thrown.
 */
package com.allelin.pcx.cart

import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.Offer

import io.reactivex.functions.Function

internal object MarketplaceCartViewControllerOnStartAsGroceryOfferClosure : Function<Offer, GroceryOffer> {
    override fun apply(it: Offer) =
        it as GroceryOffer
}
