/*
 * Builds three things that an item-details screen reads, chosen by a BrowseType: a row stream, a
 * title string resource and an analytics page key. init picks each one in its own when block, and
 * PICKUP_ITEMS and COURIER_ITEMS share a row source and a page key. Callers must call init before
 * they read any lateinit property, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.allelin.checkoutui.itemdetailsui.viewmodel

import com.teldara.pcxcore.R
import com.allelin.checkoutui.analytics.CheckoutAnalyticsPageView
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.Observable

class CheckoutItemDetailsViewModel(private val repository: IOnlineCartRepository) {

    lateinit var entries: Observable<List<RowType>>
    lateinit var titleAccessor: StringResourceAccessor
    lateinit var analyticsPageName: Observable<IAnalyticsKey>

    fun init(browseType: BrowseType) {
        val viewModel: IBrowseItemDetailsViewModel = when (browseType) {
            BrowseType.DELIVERY_ITEMS -> DeliveryItemDetailsViewModel(repository)
            // Courier rows come from the same pickup view model as pickup rows.
            BrowseType.PICKUP_ITEMS, BrowseType.COURIER_ITEMS -> PickupItemDetailsViewModel(repository)
        }
        // items is read once here, so entries keeps the Observable built by that single read.
        entries = viewModel.items

        val title = when (browseType) {
            BrowseType.DELIVERY_ITEMS -> R.string.cart_section_header_marketplace_title
            BrowseType.PICKUP_ITEMS -> R.string.cart_section_header_pickup_items
            BrowseType.COURIER_ITEMS -> R.string.cart_section_header_delivery_items
        }

        titleAccessor = StringResourceAccessor(title)

        val page = when (browseType) {
            BrowseType.PICKUP_ITEMS, BrowseType.COURIER_ITEMS -> CheckoutAnalyticsPageView.PickUpItemDetailsScreen
            BrowseType.DELIVERY_ITEMS -> CheckoutAnalyticsPageView.DeliveryItemDetailsScreen
        }
        // Observable.just emits the one page key to each subscriber and then completes.
        analyticsPageName = Observable.just(page)
    }
}
