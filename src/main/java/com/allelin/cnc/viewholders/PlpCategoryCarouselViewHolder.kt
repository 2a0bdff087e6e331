/*
 * Row holding a nested carousel of navigation nodes; it inflates its own layout from the parent
 * and hands node lists to the adapter it is given.
 */
package com.allelin.cnc.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.allelin.cnc.adapters.CategoryPlpCarouselAdapter
import com.allelin.cnc.databinding.AdapterPlpCategoryCarouselBinding
import com.allelin.cnc.viewinterfaces.CategoryCarouselViewHolder
import com.allelin.common.db.entity.NavigationNode

class PlpCategoryCarouselViewHolder(
    private val adapter: CategoryPlpCarouselAdapter,
    parent: ViewGroup,
    binding: AdapterPlpCategoryCarouselBinding = AdapterPlpCategoryCarouselBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : CategoryCarouselViewHolder<NavigationNode>(binding.root) {

    init {
        binding.categoryListingCarousel.adapter = adapter
    }

    /**
     * The whole list goes to the single adapter given at construction, so each bind replaces that
     * adapter's items.
     */
    fun bind(nodes: List<NavigationNode>) {
        adapter.updateItems(nodes)
    }
}
