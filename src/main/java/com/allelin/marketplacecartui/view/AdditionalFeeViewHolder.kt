/*
 * Binds one additional-fee row by putting the fee value and a name resolved against the row's
 * context into two text views.
 */
package com.allelin.marketplacecartui.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allelin.marketplacecartui.R
import com.allelin.marketplacecartui.viewmodel.CartRowType
import com.allelin.pcxcore.ext.bind

class AdditionalFeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val feeCost = bind<TextView>(R.id.fee_cost)
    private val feeName = bind<TextView>(R.id.fee_name)

    fun update(dataModel: CartRowType.AdditionalFee?) {
        feeCost.text = dataModel?.value
        // A null model, or an accessor that returns null, leaves the name blank instead of null,
        // while the cost above is simply set to null.
        feeName.text = dataModel?.nameAccessor?.get(itemView.context) ?: ""
    }
}
