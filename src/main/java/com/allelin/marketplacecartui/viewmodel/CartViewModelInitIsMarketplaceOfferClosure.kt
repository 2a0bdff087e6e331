package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Offer

import io.reactivex.functions.Predicate

internal object CartViewModelInitIsMarketplaceOfferClosure : Predicate<Offer> {
    /**
     * Lets only marketplace offers through, which makes the cast that follows it hold.
     */
    override fun test(it: Offer) =
        it is MarketplaceOffer
}
