/*
 * Lists loyalty points rows in a RecyclerView with a single row layout. updateItems swaps in the
 * new list and redraws everything; it computes no diff. Every row gets a PCOPointsViewHolder, and
 * binding casts each item to PCOPointsItemViewModel.
 */
package com.allelin.checkoutui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewholder.CheckoutPCOPointsViewHolder
import com.allelin.checkoutui.viewholder.PCOPointsViewHolder
import com.allelin.checkoutui.viewmodel.CheckoutPCOItemViewModel
import com.allelin.checkoutui.viewmodel.PCOPointsItemViewModel

class CheckoutPCOPointsAdapter: RecyclerView.Adapter<CheckoutPCOPointsViewHolder<*>>() {

    private var items: List<CheckoutPCOItemViewModel> = emptyList()

    fun updateItems(items: List<CheckoutPCOItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The view type is ignored, because every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PCOPointsViewHolder =
        PCOPointsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_pco_points, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CheckoutPCOPointsViewHolder<*>, position: Int) {
        // Only PCOPointsViewHolder is handled, which is the only holder onCreateViewHolder
        // creates.
        when(holder) {
            is PCOPointsViewHolder -> { holder.bind(items[position] as PCOPointsItemViewModel) }
        }
    }

}
