/*
 * Base for checkout RecyclerView holders; each subclass draws its row from its own
 * CheckoutItemViewModel subtype in bind.
 */
package com.allelin.checkoutui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allelin.checkoutui.viewmodel.CheckoutItemViewModel

abstract class CheckoutViewHolder<T : CheckoutItemViewModel>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(viewModel: T)
}
