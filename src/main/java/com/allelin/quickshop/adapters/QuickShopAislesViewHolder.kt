/*
 * A sealed base type lets the adapter use one holder type for both its aisle rows and its header
 * rows.
 */
package com.allelin.quickshop.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class QuickShopAislesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
