package com.allelin.cnc.viewinterfaces

import android.view.View
import com.allelin.common.db.entity.NavigationNode

/**
 * ViewHolder abstract class for category carousels
 *
 */
abstract class CategoryCarouselViewHolder<T : NavigationNode>(itemView: View) : CategoryListingPageViewHolder<NavigationNode>(itemView)
