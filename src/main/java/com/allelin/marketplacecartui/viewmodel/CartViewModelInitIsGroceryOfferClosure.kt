package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.Offer

import io.reactivex.functions.Predicate

/**
 * Guard for CartViewModelInitAsGroceryOfferClosure, whose cast fails on non-grocery offers.
 */
internal object CartViewModelInitIsGroceryOfferClosure : Predicate<Offer> {
    override fun test(it: Offer) = it is GroceryOffer
}
