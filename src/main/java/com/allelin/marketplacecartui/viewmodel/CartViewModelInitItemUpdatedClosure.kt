/*
 * Reduces a quantity modification paired with its product update to the modification's id paired
 * with the same update, so later steps can key each update by that id.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.analytics.ProductUpdate
import com.allelin.onlinecart.modifications.CartEntryQuantityModification

import io.reactivex.functions.Function

/**
 * Map to id of the item
 */
internal object CartViewModelInitItemUpdatedClosure : Function<Pair<CartEntryQuantityModification, ProductUpdate>, Pair<String, ProductUpdate>> {
    override fun apply(it: Pair<CartEntryQuantityModification, ProductUpdate>): Pair<String, ProductUpdate> {
        return it.first.id to it.second
    }
}
