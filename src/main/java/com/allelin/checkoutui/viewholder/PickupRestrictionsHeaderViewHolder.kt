/*
 * Holder for the pickup restrictions header, with no fields or binding.
 */
package com.allelin.checkoutui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class PickupRestrictionsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
