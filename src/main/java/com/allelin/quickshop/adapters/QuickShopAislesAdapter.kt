/*
 * Feeds a RecyclerView a mixed list of aisle and header models. Each item's layout id serves as
 * its view type, and onCreateViewHolder inflates that layout into a holder. onBindViewHolder then
 * casts the holder by the model's class, so a model's layout must match its class or the cast
 * throws. New lists should come through updateItems, which diffs them against the current items
 * before swapping them in.
 */
package com.allelin.quickshop.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.allelin.quickshop.R
import com.allelin.quickshop.viewmodels.AislesModel
import com.allelin.quickshop.viewmodels.HeaderModel
import com.allelin.quickshop.viewmodels.QuickShopAislesModel

internal class QuickShopAislesAdapter() : RecyclerView.Adapter<QuickShopAislesViewHolder>() {
    /**
     * Assigning this directly skips the diff and sends no change notifications to the
     * RecyclerView.
     */
    var items: List<QuickShopAislesModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickShopAislesViewHolder {
        // Any layout id other than the aisle row becomes a HeaderViewHolder.
        return if (viewType == R.layout.view_holder_quick_shop_aisle) {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            AislesViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            HeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: QuickShopAislesViewHolder, position: Int) {
        when (val model = items.get(position)) {
            is AislesModel -> (holder as AislesViewHolder).bindView(model)
            is HeaderModel -> (holder as HeaderViewHolder).bindView(model)
        }
    }


    fun updateItems(newItems: List<QuickShopAislesModel>) {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // Items are considered the same when they are of the same model type
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] is AislesModel && newItems[newItemPosition] is AislesModel ||
                        items[oldItemPosition] is HeaderModel && newItems[newItemPosition] is HeaderModel
            }

            override fun getOldListSize(): Int = items.size

            override fun getNewListSize(): Int = newItems.size

            // Only a pair of aisle models compares by equality. A header pair always yields false,
            // so DiffUtil reports the header as changed and rebinds it on every update.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                items[oldItemPosition] is AislesModel && newItems[newItemPosition] is AislesModel &&
                        items[oldItemPosition] as AislesModel == newItems[newItemPosition] as AislesModel

        })

        // The list must be swapped before dispatching, because rebinds triggered by the dispatch
        // read the new items.
        items = newItems
        result.dispatchUpdatesTo(this)
    }
}
