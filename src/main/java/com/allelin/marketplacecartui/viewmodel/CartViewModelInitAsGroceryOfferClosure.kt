package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.Offer

import io.reactivex.functions.Function

/**
 * Cast throws ClassCastException unless the offer was first filtered as GroceryOffer.
 */
internal object CartViewModelInitAsGroceryOfferClosure : Function<Offer, GroceryOffer> {
    override fun apply(it: Offer) = it as GroceryOffer
}
