/*
 * Inflates the spacer row for the address list. The holder has no fields and no bind method, so it
 * shows only what adapter_spacer lays out and takes no data.
 */
package com.allelin.shippingaddress.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allelin.shippingaddress.R

class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun instance(parent: ViewGroup): SpacerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_spacer, parent, false)
            return SpacerViewHolder(view)
        }
    }
}
