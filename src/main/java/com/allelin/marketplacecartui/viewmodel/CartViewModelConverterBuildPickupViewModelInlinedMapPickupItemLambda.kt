/*
 * Maps an entry to a pickup row by delegating to the converter's getGroceryItemsViewModel, passing
 * along the order's fulfillment type and the observer that receives quantity changes.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.analytics.ProductUpdate
import com.allelin.onlinecart.modifications.CartEntryQuantityModification

import io.reactivex.Observer

internal class CartViewModelConverterBuildPickupViewModelInlinedMapPickupItemLambda(
        private val order: Order,
        private val converter: CartViewModelConverter,
        private val updateProductObserver: Observer<Pair<CartEntryQuantityModification, ProductUpdate>>
) : (Entry) -> PickupItemViewModel {
    /**
     * The fulfillment type is read from the order on every call, so all entries mapped by one
     * instance share that order's type.
     */
    override fun invoke(entry: Entry): PickupItemViewModel = converter.getGroceryItemsViewModel(
            entry,
            order.fulfillment.type,
            updateProductObserver
    )
}
