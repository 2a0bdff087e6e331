package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.MarketplaceOffer

import io.reactivex.functions.Function

internal object CartViewModelInitClosure12 : Function<MarketplaceOffer, String> {
    /**
     * Maps the offer to the product id of its wrapped offer.
     */
    override fun apply(it: MarketplaceOffer) =
        it.offer.productId
}
