/*
 * Shows shipping addresses, spacers and an add-address row in one RecyclerView list. updateItems
 * diffs the current list against a new one, stores the new list and then sends the resulting
 * change notifications. getItemViewType maps each item to a view type, onCreateViewHolder builds
 * the holder for that type, and onBindViewHolder hands the item at that position to the holder.
 * All callbacks read the shared items list.
 */
package com.allelin.shippingaddress.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.allelin.shippingaddress.viewholder.AddShippingAddressViewHolder
import com.allelin.shippingaddress.viewholder.AddressDisabledViewHolder
import com.allelin.shippingaddress.viewholder.AddressViewHolder
import com.allelin.shippingaddress.viewholder.SpacerViewHolder
import com.allelin.shippingaddress.viewmodel.AddAddressViewModel
import com.allelin.shippingaddress.viewmodel.SelectShippingAddressModel
import com.allelin.shippingaddress.viewmodel.ShippingAddressViewModel
import com.allelin.shippingaddress.viewmodel.SpaceViewModel

class AddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Enabled and disabled addresses get separate view types so each gets its own holder.
         */
        private const val TYPE_SHIPPING_ADDRESS = 0
        private var TYPE_SPACE = 1
        private var TYPE_ADD_ADDRESS = 2
        private var TYPE_SHIPPING_ADDRESS_DISABLE = 3
    }

    /**
     * Replacing this list through updateItems keeps RecyclerView notified of the change.
     */
    var items = listOf<SelectShippingAddressModel>()

    fun updateItems(items: List<SelectShippingAddressModel>) {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Matches only on runtime class, so an edited address in the same slot counts as
                // the same item. For example, old [address A, space] and new [address B, space]
                // give a change at position 0 rather than a remove and an insert.
                return this@AddressAdapter.items[oldItemPosition]::class.java == items[newItemPosition]::class.java
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Uses the model's equals to decide whether a matched row must be rebound.
                return this@AddressAdapter.items[oldItemPosition] == items[newItemPosition]
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            override fun getOldListSize(): Int {
                return this@AddressAdapter.items.size
            }
        })
        // The new list is stored before dispatching, so getItemCount already agrees with the
        // notifications when RecyclerView handles them.
        this.items = items
        result.dispatchUpdatesTo(this)
    }

    /**
     * The when has no else branch, so it must cover every kind of list model. SpaceViewModel is
     * matched by equality rather than by type.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is ShippingAddressViewModel -> if(item.isEnabled) TYPE_SHIPPING_ADDRESS else TYPE_SHIPPING_ADDRESS_DISABLE
        SpaceViewModel -> TYPE_SPACE
        is AddAddressViewModel -> TYPE_ADD_ADDRESS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the four view types from getItemViewType reach this point, and any other value
        // throws.
        return when (viewType) {
            TYPE_SHIPPING_ADDRESS -> AddressViewHolder.instance(parent)
            TYPE_SHIPPING_ADDRESS_DISABLE -> AddressDisabledViewHolder.instance(parent)
            TYPE_SPACE -> SpacerViewHolder.instance(parent)
            TYPE_ADD_ADDRESS -> AddShippingAddressViewHolder.instance(parent)
            else -> throw IndexOutOfBoundsException()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Safe casts skip binding if the item does not match the holder. Spacer holders have no branch
     * because they take no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddressViewHolder -> (items[position] as? ShippingAddressViewModel)?.let {
                holder.bind(it)
            }
            is AddressDisabledViewHolder -> (items[position] as? ShippingAddressViewModel)?.let {
                holder.bind(it)
            }
            is AddShippingAddressViewHolder -> (items[position] as? AddAddressViewModel)?.let {
                holder.bind(it)
            }
        }
    }

}
