/*
 * Holds a spacer row that carries no data, so it has nothing to bind.
 */
package com.allelin.marketplacecartui.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
