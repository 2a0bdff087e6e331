package com.allelin.cnc.viewinterfaces

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allelin.common.db.entity.NavigationNode
import io.reactivex.subjects.PublishSubject

/**
 * ViewHolder abstract class for category product listing items
 *
 */
abstract class CategoryPlpViewHolder<T : NavigationNode>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bind data and events for each view
     */
    abstract fun bind(node: NavigationNode, subject: PublishSubject<NavigationNode>)
}
