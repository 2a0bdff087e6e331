/*
 * Wraps the row holding the add-address button in a RecyclerView list: instance inflates the row,
 * and bind must then be called so a tap reaches the given AddAddressViewModel through
 * addShippingAddressClicked.
 */
package com.allelin.shippingaddress.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.allelin.pcxcore.ext.bind
import com.allelin.shippingaddress.R
import com.allelin.shippingaddress.viewmodel.AddAddressViewModel

class AddShippingAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Given an Int argument, only the imported bind extension applies here, not the member bind
     * below.
     */
    val add: Button = bind(R.id.button)

    fun bind(viewModel: AddAddressViewModel) {
        add.setOnClickListener { viewModel.addShippingAddressClicked() }
    }

    companion object {
        fun instance(parent: ViewGroup): AddShippingAddressViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // gives it layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_add_shipping_address, parent, false)
            return AddShippingAddressViewHolder(view)
        }
    }
}
