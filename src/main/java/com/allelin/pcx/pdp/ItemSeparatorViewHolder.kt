/*
 * Displays a data-less separator row in the product detail list, so bind does nothing. instance
 * inflates the separator layout against the parent without attaching it.
 */
package com.allelin.pcx.pdp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allelin.cnc.R
import com.allelin.pdp.viewHolders.PDPItemViewHolder
import com.allelin.pdp.viewmodels.ItemSeparatorViewModel

class ItemSeparatorViewHolder(itemView: View) : PDPItemViewHolder<ItemSeparatorViewModel>(itemView) {

    override fun bind(viewModel: ItemSeparatorViewModel) {
    }

    companion object {
        const val layoutId: Int = R.layout.view_holder_item_separator

        fun instance(parent: ViewGroup) =
                ItemSeparatorViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }
}
