package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.MarketplaceOffer

import io.reactivex.functions.Function

internal object CartViewModelInitMarketplaceProductIdClosure : Function<MarketplaceOffer, String> {
    /**
     * Maps the offer to the product id of its wrapped offer.
     */
    override fun apply(it: MarketplaceOffer) =
        it.offer.productId
}
