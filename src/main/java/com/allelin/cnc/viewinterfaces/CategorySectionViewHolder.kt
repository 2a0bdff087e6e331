package com.allelin.cnc.viewinterfaces

import android.view.View
import com.allelin.common.db.entity.NavigationNode

/**
 * ViewHolder abstract class for category listing page sections
 *
 */
abstract class CategorySectionViewHolder<T : NavigationNode>(itemView: View) : CategoryListingPageViewHolder<NavigationNode>(itemView)
