/*
 * True only for GroceryOffer instances, which keeps the AsGroceryOffer cast from throwing
 * ClassCastException.
 */
package com.allelin.pcx.cart

import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.Offer

import io.reactivex.functions.Predicate

internal object MarketplaceCartViewControllerOnStartIsGroceryOfferClosure : Predicate<Offer> {
    override fun test(it: Offer): Boolean =
        it is GroceryOffer
}
