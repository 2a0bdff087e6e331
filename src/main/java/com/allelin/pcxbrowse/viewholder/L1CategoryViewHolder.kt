package com.allelin.pcxbrowse.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base for the rows of the top-level (L1) category list.
 */
abstract class L1CategoryViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
