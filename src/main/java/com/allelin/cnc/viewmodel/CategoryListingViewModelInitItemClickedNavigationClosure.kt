/*
 * Turns a tapped node plus the latest product experience into a navigation event: leaf nodes open
 * a product listing, and nodes with children open another category listing.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience
import com.allelin.common.db.entity.NavigationNode

import io.reactivex.functions.Function

/**
 * IN: clicked Nav Node and the product experience
 * OUT: Navigation events
 */
internal object CategoryListingViewModelInitItemClickedNavigationClosure : Function<Pair<NavigationNode, ProductFacadeV3Experience>,
        CategoryListingViewModel.NavigationEvent> {
    override fun apply(it: Pair<NavigationNode, ProductFacadeV3Experience>): CategoryListingViewModel.NavigationEvent {
        val node = it.first
        val listingActive = it.second.isListingActive
        return when {
            // Order matters: a leaf with the listing experience active must match here, before the
            // plain leaf case below catches it.
            node.children.isEmpty() && listingActive -> {
                CategoryListingViewModel.NavigationEvent.L4PlpListing(node)
            }
            node.children.isEmpty() -> CategoryListingViewModel.NavigationEvent.PlpListing(node)
            else -> CategoryListingViewModel.NavigationEvent.CategoryListing(node)
        }
    }
}
