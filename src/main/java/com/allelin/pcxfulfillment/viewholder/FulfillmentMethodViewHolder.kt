/*
 * Base holder for the fulfillment list; each subclass binds one FulfillmentItemViewModel subtype T
 * into its itemView through bind.
 */
package com.allelin.pcxfulfillment.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.allelin.pcxfulfillment.viewmodel.FulfillmentItemViewModel

abstract class FulfillmentMethodViewHolder<T : FulfillmentItemViewModel>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(viewModel: T)
}
