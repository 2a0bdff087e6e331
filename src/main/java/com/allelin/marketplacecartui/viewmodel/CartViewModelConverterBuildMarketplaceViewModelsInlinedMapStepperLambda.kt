/*
 * Keeps the delivery-item mapper, the entry and its marketplace offer next to the StepperItem
 * range. A quantity edit then reaches the mapper's updateProductObserver, tagged with the
 * fulfillment type of the mapper's order.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.analytics.ProductUpdate
import com.allelin.onlinecart.modifications.CartEntryQuantityModification

/**
 * Stepper for a marketplace cart entry; quantity changes are sent to the
 * update observer as an increment or decrement.
 */
class CartViewModelConverterBuildMarketplaceViewModelsInlinedMapStepperLambda(
    private val mapper: CartViewModelConverterBuildMarketplaceViewModelsInlinedMapDeliveryItemLambda,
    private val entry: Entry,
    private val marketplaceOffer: MarketplaceOffer,
    quantity: Int,
    min: Int,
    max: Int,
    step: Int
) : StepperItem(
    quantity,
    min,
    max,
    step
) {
    /**
     * The label is the bare number with no unit.
     */
    override fun getFormattedQuantityForValue(newValue: Int): String {
        return newValue.toString()
    }

    override fun updateQuantity(newValue: Int) {
        // A value equal to the entry's current quantity emits nothing. Otherwise the modification
        // carries the new absolute quantity, and the direction comes from comparing it with
        // entry.quantity: 3 to 5 is an Increment, 3 to 1 is a Decrement.
        if (newValue != entry.quantity) {
            mapper.updateProductObserver.onNext(
                Pair(
                    CartEntryQuantityModification(
                        marketplaceOffer.offer.offerId,
                        mapper.order.fulfillment.type,
                        newValue
                    ),
                    if (newValue > entry.quantity)
                        ProductUpdate.Increment
                    else ProductUpdate.Decrement
                )
            )
        }
    }
}
