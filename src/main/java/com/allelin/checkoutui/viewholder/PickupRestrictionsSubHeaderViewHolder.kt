package com.allelin.checkoutui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for the pickup restrictions sub-header row.
 */
internal class PickupRestrictionsSubHeaderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
