/*
 * Pairs a DeliveryOffer with display fields such as title and brand, taking vendorId and offerId
 * from that offer.
 */
package com.allelin.onlinecart

import com.allelin.discovery.repository.DeliveryOffer
import com.allelin.discovery.repository.VariantTheme

data class MarketplaceOffer(val interval: Int,
                            val brand: String?,
                            val shortDescription: String?,
                            val title: String,
                            val offer: DeliveryOffer,
                            val variantTheme: VariantTheme?) : Offer() {
    /**
     * Both ids are read once, at construction.
     */
    override val vendorId = offer.sellerId
    override val offerId = offer.offerId

    companion object
}
