package com.allelin.cnc.viewinterfaces

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allelin.common.db.entity.NavigationNode

/**
 * ViewHolder abstract class for category listing page items
 *
 */
abstract class CategoryListingPageViewHolder<T : NavigationNode>(itemView: View) : RecyclerView.ViewHolder(itemView)
