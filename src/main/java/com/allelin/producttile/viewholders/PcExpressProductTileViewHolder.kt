/*
 * Sealed base that wraps a row view for the product tile holders.
 */
package com.allelin.producttile.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class PcExpressProductTileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
