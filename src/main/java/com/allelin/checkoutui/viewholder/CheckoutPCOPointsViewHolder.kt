/*
 * Base for RecyclerView holders that fill their row from a CheckoutPCOItemViewModel subtype when
 * bind is called.
 */
package com.allelin.checkoutui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allelin.checkoutui.viewmodel.CheckoutPCOItemViewModel

abstract class CheckoutPCOPointsViewHolder<T : CheckoutPCOItemViewModel>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(viewModel: T)
}
