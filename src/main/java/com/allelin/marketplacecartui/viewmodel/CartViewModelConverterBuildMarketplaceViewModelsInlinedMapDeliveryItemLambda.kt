/*
 * Turns one cart entry of a marketplace order into a delivery row, taking the title, first image,
 * formatted prices and seller from the entry's marketplace offer, and the delivery estimate from
 * the order. Because it is a function object, it can be passed wherever an (Entry) ->
 * DeliveryItemViewModel is expected, such as a map over entries. Each row gets its own stepper
 * object, which is given this mapper, the entry, the offer, the current quantity, the bounds 0 and
 * 100, and the offer's interval.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.cart.isDefault
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.analytics.ProductUpdate
import com.allelin.onlinecart.modifications.CartEntryQuantityModification
import com.allelin.pcxcore.formatCurrency

import io.reactivex.Observer

class CartViewModelConverterBuildMarketplaceViewModelsInlinedMapDeliveryItemLambda(
        internal val order: Order,
        internal val converter: CartViewModelConverter,
        internal val updateProductObserver: Observer<Pair<CartEntryQuantityModification, ProductUpdate>>,
        internal val shippingCost: String
) : (Entry) -> DeliveryItemViewModel {
    /**
     * For quantity 3, quantityDescription reads "3 x " followed by the formatted unit sale price,
     * while price shows the formatted total. hasInstructions is true only when substitution
     * preferences exist and are not the default; null preferences give false.
     */
    override fun invoke(entry: Entry): DeliveryItemViewModel {
        // The cast throws if the entry's offer is not a MarketplaceOffer, so only marketplace
        // entries may be passed in.
        val offer = entry.offer as MarketplaceOffer
        val marketplaceOffer = offer.offer
        // Only the first image is used. When media or its image list is null, the list is empty,
        // so the row gets no image instead of failing.
        val images: List<String> = marketplaceOffer.media?.images ?: emptyList()

        // A marketplace row has no previous price; shippingCost is held but not read in this
        // mapping.
        return DeliveryItemViewModel(
                name = offer.title,
                image = if (images.isNotEmpty()) images[0] else "",
                price = entry.totalSalePrice.formatCurrency,
                previousPrice = null,
                quantity = entry.quantity.toString(),
                quantityDescription = "${entry.quantity} x ${entry.salePrice.formatCurrency}",
                isInFavourites = false,
                backingEntryID = marketplaceOffer.offerId,
                stepperItem = CartViewModelConverterBuildMarketplaceViewModelsInlinedMapStepperLambda(
                        this,
                        entry,
                        offer,
                        entry.quantity,
                        0,
                        100,
                        offer.interval
                ),
                variationDescription = converter.getVariantDescription(offer.variantTheme),
                sellerName = marketplaceOffer.sellerName,
                deliveryInformation = order.fulfillment.delivery?.estimatedDeliveryTime ?: "",
                hasInstructions = entry.substitutionPreferences?.isDefault?.not() ?: false
        )
    }
}
