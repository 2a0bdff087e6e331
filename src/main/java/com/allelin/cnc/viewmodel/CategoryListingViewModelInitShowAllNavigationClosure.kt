/*
 * Turns a show-all tap plus the latest product experience into a listing event; unlike item taps,
 * the node's children are never checked.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience
import com.allelin.common.db.entity.NavigationNode

import io.reactivex.functions.Function

/**
 * IN: Nav Node to show all of and the product experience
 * OUT: Navigation events
 */
internal object CategoryListingViewModelInitShowAllNavigationClosure : Function<Pair<NavigationNode, ProductFacadeV3Experience>,
        CategoryListingViewModel.NavigationEvent> {
    override fun apply(it: Pair<NavigationNode, ProductFacadeV3Experience>): CategoryListingViewModel.NavigationEvent {
        val node = it.first
        return when {
            // An active listing experience selects the L4 listing, otherwise the plain product
            // listing.
            it.second.isListingActive -> CategoryListingViewModel.NavigationEvent.L4PlpListing(node)
            else -> CategoryListingViewModel.NavigationEvent.PlpListing(node)
        }
    }
}
