/*
 * Shows checkout item-detail rows in a RecyclerView: rowKind turns each RowType into a view type,
 * onCreateViewHolder looks up a row of that kind to choose the layout and holder, and
 * onBindViewHolder passes the row at a position to the holder made for its kind. The two
 * comparison overrides supply the identity and content checks used for list updates.
 */
package com.allelin.pcx.checkout.itemdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.itemdetailsui.viewholder.CheckoutItemDetailsViewHolders
import com.allelin.checkoutui.itemdetailsui.viewmodel.RowType
import com.allelin.cnc.R
import com.allelin.cnc.adapters.LDAdapter

class CheckoutItemDetailsAdapter(val context: Context) : LDAdapter<RowType, RecyclerView.ViewHolder>() {

    /**
     * Delivery and pickup rows match on backingEntryID, and quantity rows match on quantity plus
     * store; any other pair, including rows of different kinds or of the Last variants, yields
     * false.
     */
    override fun areItemsTheSame(oldItem: RowType, newItem: RowType): Boolean =
        if (oldItem is RowType.EntryItem.DeliveryItem && newItem is RowType.EntryItem.DeliveryItem)
            oldItem.item.backingEntryID == newItem.item.backingEntryID
        else if (oldItem is RowType.ItemsQuantity && newItem is RowType.ItemsQuantity)
            oldItem.quantity == newItem.quantity && oldItem.store == newItem.store
        else if (oldItem is RowType.EntryItem.PickupItem && newItem is RowType.EntryItem.PickupItem)
            oldItem.item.backingEntryID == newItem.item.backingEntryID
        else
            false

    /**
     * Content counts as unchanged only when RowType's equals holds for the two rows.
     */
    override fun areItemContentsTheSame(oldItem: RowType, newItem: RowType): Boolean =
        oldItem == newItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType comes from getItemViewType for a current row, so first finds a row of that
        // kind, and only its class is used. Example: items [ItemsQuantity, PickupItem,
        // PickupItemLast] have kinds 4, 0 and 1, so viewType 1 reaches the PickupItemLast branch.
        return when (val rowType = items.first { rowKind(it) == viewType }) {
            is RowType.EntryItem.PickupItem -> {
                val view = layoutInflater.inflate(R.layout.view_holder_checkout_pickup_item_details, parent, false)
                // Pickup and pickup-last rows share one layout, and the flag is true only for the
                // Last variant; the delivery branches follow the same pattern.
                CheckoutItemDetailsViewHolders.PickUpEntryItemViewHolder(view, false)
            }

            is RowType.EntryItem.PickupItemLast -> {
                val view = layoutInflater.inflate(R.layout.view_holder_checkout_pickup_item_details, parent, false)
                CheckoutItemDetailsViewHolders.PickUpEntryItemViewHolder(view, true)
            }

            is RowType.EntryItem.DeliveryItem -> {
                val view = layoutInflater.inflate(R.layout.view_holder_checkout_delivery_item_details, parent, false)
                CheckoutItemDetailsViewHolders.DeliveryEntryItemViewHolder(view, false)
            }

            is RowType.EntryItem.DeliveryItemLast -> {
                val view = layoutInflater.inflate(R.layout.view_holder_checkout_delivery_item_details, parent, false)
                CheckoutItemDetailsViewHolders.DeliveryEntryItemViewHolder(view, true)
            }

            is RowType.ItemsQuantity -> {
                val view = layoutInflater.inflate(R.layout.view_holder_checkout_item_detail_seller, parent, false)
                CheckoutItemDetailsViewHolders.ItemsQuantityViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder class matches the row kind at its position, so these casts hold; the
        // quantity branch uses a safe cast and may pass null.
        when (holder) {
            is CheckoutItemDetailsViewHolders.PickUpEntryItemViewHolder -> {
                holder.update(items[position] as RowType.EntryItem<*>)
            }

            is CheckoutItemDetailsViewHolders.DeliveryEntryItemViewHolder -> {
                holder.update(items[position] as RowType.EntryItem<*>)
            }

            is CheckoutItemDetailsViewHolders.ItemsQuantityViewHolder -> {
                holder.update(items[position] as? RowType.ItemsQuantity)
            }
        }
    }

    /**
     * The view type is the row's kind, so onCreateViewHolder can find a row of that kind to pick
     * a layout; view holders are recycled only between rows of the same kind.
     */
    override fun getItemViewType(position: Int): Int = rowKind(items[position])

    /**
     * With no else, this when compiles only while it covers every RowType case; a new case needs
     * its own distinct number here and a branch in onCreateViewHolder.
     */
    private fun rowKind(row: RowType): Int = when (row) {
        is RowType.EntryItem.PickupItem -> 0
        is RowType.EntryItem.PickupItemLast -> 1
        is RowType.EntryItem.DeliveryItem -> 2
        is RowType.EntryItem.DeliveryItemLast -> 3
        is RowType.ItemsQuantity -> 4
    }
}
