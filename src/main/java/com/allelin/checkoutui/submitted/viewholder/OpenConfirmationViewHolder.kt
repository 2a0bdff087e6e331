/*
 * Base holder for the open-order confirmation rows; each subclass fills its views from one item
 * view model type through bind.
 */
package com.allelin.checkoutui.submitted.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationItemViewModel

abstract class OpenConfirmationViewHolder<T: OpenOrderConfirmationItemViewModel>(
    itemView: View
) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bind(viewModel: T)
}
