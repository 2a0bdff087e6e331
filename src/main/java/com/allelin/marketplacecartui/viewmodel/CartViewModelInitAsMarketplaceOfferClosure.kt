package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Offer

import io.reactivex.functions.Function

internal object CartViewModelInitAsMarketplaceOfferClosure : Function<Offer, MarketplaceOffer> {
    /**
     * Throws if given a non-marketplace offer; run only after the marketplace filter.
     */
    override fun apply(it: Offer) =
        it as MarketplaceOffer
}
