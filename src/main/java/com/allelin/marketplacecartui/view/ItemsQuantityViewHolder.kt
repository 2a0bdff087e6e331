/*
 * Binds the item count for a cart group and a line naming the store that sells and ships it.
 */
package com.allelin.marketplacecartui.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allelin.marketplacecartui.R
import com.allelin.marketplacecartui.viewmodel.CartRowType
import com.allelin.pcxcore.ext.bind

class ItemsQuantityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val quantity = bind<TextView>(R.id.quantity_text_view)
    private val quantityDescription = bind<TextView>(R.id.seller_description)

    fun update(dataModel: CartRowType.ItemsQuantity?) {
        // A null model still produces text here, because the template prints null and gives "null
        // items".
        quantity.text = "${dataModel?.quantity} items"

        val store = dataModel?.store
        // The seller line is blank whenever the store is null, including when the whole model is
        // null.
        quantityDescription.text = if (store == null) {
            ""
        } else {
            "Sold & shipped by $store"
        }
    }
}
