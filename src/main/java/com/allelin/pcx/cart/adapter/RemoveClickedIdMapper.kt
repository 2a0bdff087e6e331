package com.allelin.pcx.cart.adapter

import com.allelin.marketplacecartui.viewmodel.CartRowType

import io.reactivex.functions.Function

/**
 * Maps data items to their underlying object ids.
 *
 */
internal object RemoveClickedIdMapper : Function<CartRowType.EntryItem<*>, String> {
    /**
     * Uses the backing entry id, not a row id.
     */
    override fun apply(it: CartRowType.EntryItem<*>): String = it.item.backingEntryID
}
