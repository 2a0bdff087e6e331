/*
 * Holds one category tile in a PLP carousel: it shows the node's title, and a tap emits that node
 * on the shared subject.
 */
package com.allelin.cnc.viewholders

import android.view.View

import com.allelin.cnc.databinding.AdapterPlpCategoryTileBinding
import com.allelin.cnc.viewinterfaces.CategoryPlpViewHolder
import com.allelin.common.db.entity.NavigationNode

import io.reactivex.subjects.PublishSubject

class PlpCarouselCardViewHolder(itemView: View) : CategoryPlpViewHolder<NavigationNode>(itemView) {
    val binding: AdapterPlpCategoryTileBinding = AdapterPlpCategoryTileBinding.bind(itemView)

    /**
     * Each bind sets a new click listener, so a recycled view reports only the node it currently
     * shows.
     */
    override fun bind(node: NavigationNode, subject: PublishSubject<NavigationNode>) {
        bind(node)
        itemView.setOnClickListener {
            subject.onNext(node)
        }
    }

    fun bind(node: NavigationNode) {
        binding.plpCarouselCategoryCardName.text = node.title
    }
}
