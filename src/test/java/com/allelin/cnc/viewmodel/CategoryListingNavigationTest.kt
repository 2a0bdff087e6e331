package com.allelin.cnc.viewmodel

import com.allelin.common.analytics.adobe.experience.AdobeExperience
import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience
import com.allelin.common.db.entity.NavigationNode
import com.allelin.cnc.viewmodel.CategoryListingViewModel.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class CategoryListingNavigationTest {

    private val leaf = NavigationNode().apply { children = emptyList() }
    private val parent = NavigationNode().apply { children = listOf(leaf) }
    private val listingOn = ProductFacadeV3Experience(listing = AdobeExperience(active = true))
    private val listingOff = ProductFacadeV3Experience(listing = AdobeExperience(active = false))

    @Test
    fun tappedNodeOpensListingForLeavesAndCategoriesOtherwise() {
        assertEquals(NavigationEvent.L4PlpListing(leaf), CategoryListingViewModelInitItemClickedNavigationClosure.apply(leaf to listingOn))
        assertEquals(NavigationEvent.PlpListing(leaf), CategoryListingViewModelInitItemClickedNavigationClosure.apply(leaf to listingOff))
        assertEquals(NavigationEvent.CategoryListing(parent), CategoryListingViewModelInitItemClickedNavigationClosure.apply(parent to listingOn))
    }

    @Test
    fun showAllAlwaysOpensAProductListing() {
        assertEquals(NavigationEvent.L4PlpListing(parent), CategoryListingViewModelInitShowAllNavigationClosure.apply(parent to listingOn))
        assertEquals(NavigationEvent.PlpListing(parent), CategoryListingViewModelInitShowAllNavigationClosure.apply(parent to listingOff))
    }
}
