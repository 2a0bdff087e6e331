/*
 * Shows the order confirmation rows in a RecyclerView. Each row model maps to a layout resource
 * id, which serves both as the view type and as the layout to inflate. onCreateViewHolder turns
 * that id back into the matching holder, and onBindViewHolder passes the model at that position to
 * the holder. Assigning items redraws the whole list.
 */
package com.allelin.checkoutui.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelin.checkoutui.R

class OrderConfirmationAdapter : RecyclerView.Adapter<OrderConfirmationViewHolder>() {
    var items: List<OrderConfirmationModel> = emptyList()
        set(value) {
            field = value
            // Every assignment triggers a full rebind with no diffing or item animations, even
            // when the new list is unchanged.
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // The when must cover every OrderConfirmationModel subclass in order to compile.
        // HeaderModel and PcInsidersModel match by equality, and the other models match by type.
        return when (items[position]) {
            HeaderModel -> R.layout.adapter_order_confirmation_header
            is PickupSummaryModel -> R.layout.adapter_order_confirmation_pickup_summary
            is DeliverySummaryModel -> R.layout.adapter_order_confirmation_delivery_summary
            PcInsidersModel -> R.layout.adapter_pc_insiders
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderConfirmationViewHolder {
        // The branches must mirror getItemViewType; a view type that is not listed here throws
        // NotImplementedError.
        return when (viewType) {
            R.layout.adapter_order_confirmation_header -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
            R.layout.adapter_order_confirmation_pickup_summary -> PickupSummaryViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
            R.layout.adapter_order_confirmation_delivery_summary -> DeliverySummaryViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
            R.layout.adapter_pc_insiders -> PcInsidersViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
            else -> throw NotImplementedError()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OrderConfirmationViewHolder, position: Int) {
        // The casts rely on each holder having been created from the view type of the model at the
        // same position.
        when (holder) {
            is HeaderViewHolder -> {
                // Nothing to bind here.
            }
            is PickupSummaryViewHolder -> {
                holder.bind(items[position] as PickupSummaryModel)
            }
            is DeliverySummaryViewHolder -> {
                holder.bind(items[position] as DeliverySummaryModel)
            }
            is PcInsidersViewHolder -> {
                holder.bind(items[position] as PcInsidersModel)
            }
        }
    }
}
