package com.allelin.newsandupdates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Just a view to show a loading state
 */
class NewsLoadingViewHolder(
    itemView : View
) : RecyclerView.ViewHolder(itemView)
