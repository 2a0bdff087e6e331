/*
 * Acts as a quantity stepper for a grocery entry. It passes quantity, min, max and step to
 * StepperItem, and when a new value is chosen it sends a cart quantity change, tagged with its
 * direction, to the observer.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.analytics.ProductUpdate
import com.allelin.onlinecart.modifications.CartEntryQuantityModification

import io.reactivex.Observer

class CartViewModelConverterGetGroceryItemsViewModelClosure internal constructor(
        private val entry: Entry,
        private val updateProductObserver: Observer<Pair<CartEntryQuantityModification, ProductUpdate>>,
        private val offer: GroceryOffer,
        private val fulfillmentType: FulfillmentType,
        quantity: Int,
        min: Int,
        max: Int,
        step: Int
) : StepperItem(quantity, min, max, step) {

    override fun updateQuantity(newValue: Int) {
        // Only a strictly larger value counts as Increment. With an entry quantity of 2, choosing
        // 3 gives Increment, while 2 or 1 gives Decrement.
        val movement: ProductUpdate = if (newValue > entry.quantity) {
            ProductUpdate.Increment
        } else {
            ProductUpdate.Decrement
        }

        // The emitted modification carries the new absolute quantity, not the difference, together
        // with the offer id and fulfillment type.
        updateProductObserver.onNext(
                Pair(CartEntryQuantityModification(
                        id = offer.id,
                        fulfillmentType = fulfillmentType,
                        quantity = newValue
                ), movement)
        )
    }

    /**
     * Labels each stepper value with the bare number, with no unit.
     */
    override fun getFormattedQuantityForValue(newValue: Int): String = newValue.toString()
}
