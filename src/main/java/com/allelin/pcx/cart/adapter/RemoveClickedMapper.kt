package com.allelin.pcx.cart.adapter

import com.allelin.marketplacecartui.view.EntryItemViewHolder
import com.allelin.marketplacecartui.viewmodel.CartRowType

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Maps a list of view holders to an observable of the data items whose remove button was clicked.
 *
 */
internal class RemoveClickedMapper(private val adapter: MarketplaceCartAdapter) : Function<List<EntryItemViewHolder>, Observable<CartRowType.EntryItem<*>>> {

    /**
     * The position is read at click time, not bind time; clicks from a holder with no position or
     * a stale one past the end are dropped.
     */
    override fun apply(it: List<EntryItemViewHolder>): Observable<CartRowType.EntryItem<*>> =
            Observable.fromIterable(it)
                    .flatMap { viewHolder ->
                        viewHolder.removeClicked
                                .filter { viewHolder.adapterPosition >= 0 && viewHolder.adapterPosition < adapter.items.size }
                                .map { adapter.items[viewHolder.adapterPosition] as CartRowType.EntryItem<*> }
                    }
}
