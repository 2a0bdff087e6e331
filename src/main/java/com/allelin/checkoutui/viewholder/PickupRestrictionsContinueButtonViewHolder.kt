/*
 * Holds the pickup restrictions continue button and exposes it so code outside the holder can
 * attach a click handler.
 */
package com.allelin.checkoutui.viewholder

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.allelin.checkoutui.R
import com.allelin.pcxcore.ext.bind

internal class PickupRestrictionsContinueButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val button: Button = bind(R.id.button)
}
