/*
 * Decides which analytics keys this Adobe configuration accepts by gathering enum constants from
 * the shared Analytics object and several feature modules into three arrays: global context
 * properties, page views and user events. shouldTrackComponent checks a component's key against
 * the matching array. Purchase, add-to-cart and user-property components pass without any lookup.
 * Each array getter builds a fresh list on every access, so every shouldTrackComponent call
 * rebuilds the array it searches.
 */
package com.allelin.pcx.analytics

import com.allelin.analytics.Analytics
import com.allelin.checkoutui.analytics.CheckoutAnalyticsPageView
import com.allelin.checkoutui.analytics.CheckoutAnalyticsUserEvent
import com.allelin.cnc.analytics.SearchResultPlpAnalyticsPageView
import com.allelin.cnc.feature.timeslot.TimeslotSuggestionAnalyticUserEvent
import com.allelin.cnc.feature.timeslot.TimeslotSuggestionAnalyticsPageView
import com.allelin.marketplacecartui.util.CartAnalyticsUerEvent
import com.allelin.marketplacecartui.util.CartPageViewAnalyticsKey
import com.allelin.pcxcore.analytics.components.GlobalPropertyKey
import com.allelin.pcxcore.analytics.components.IAnalyticsComponentConfig
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponentType
import com.allelin.pcxfulfillment.analytics.FulfillmentAnalyticsPageView
import com.allelin.pcxfulfillment.analytics.FulfillmentAnalyticsUserEvent
import com.allelin.productioninstruction.analytics.InstructionsAnalyticsUerEvent
import com.allelin.producttile.analytics.ProductTileAnalyticsUserEvent
import com.allelin.shippingaddress.analytics.ShippingAddressAnalyticUserEvent
import com.allelin.shippingaddress.analytics.ShippingAddressAnalyticsPageView

class AdobeAnalyticsConfig : IAnalyticsComponentConfig {
    override val globalContextProperties: Array<IAnalyticsKey>
        get() {
            val list = mutableListOf<IAnalyticsKey>()
            // Holds every Analytics global key plus VisitorMid; a GlobalContextProperty component
            // whose key is not in this list is rejected by shouldTrackComponent.
            list.addAll(Analytics.GlobalKey.values())
            list.add(GlobalPropertyKey.VisitorMid)

            return list.toTypedArray()
        }
    override val pageViews: Array<IAnalyticsKey>
        get() {
            val list = mutableListOf<IAnalyticsKey>()
            // A page-view key from an enum not added here is dropped, because shouldTrackComponent
            // returns false when its screenName is not found.
            list.addAll(CartPageViewAnalyticsKey.values())
            list.addAll(Analytics.Screen.values())
            list.addAll(CheckoutAnalyticsPageView.values())
            list.addAll(ShippingAddressAnalyticsPageView.values())
            list.addAll(TimeslotSuggestionAnalyticsPageView.values())
            list.addAll(FulfillmentAnalyticsPageView.values())
            list.addAll(SearchResultPlpAnalyticsPageView.values())
            return list.toTypedArray()
        }
    override val userEvents: Array<IAnalyticsKey>
        get() {
            val list = mutableListOf<IAnalyticsKey>()
            // The order of these additions does not affect tracking, since lookups only test
            // membership.
            list.addAll(Analytics.Action.values())
            list.addAll(CheckoutAnalyticsUserEvent.values())
            list.addAll(CartAnalyticsUerEvent.values())
            list.addAll(ShippingAddressAnalyticUserEvent.values())
            list.addAll(TimeslotSuggestionAnalyticUserEvent.values())
            list.addAll(FulfillmentAnalyticsUserEvent.values())
            list.addAll(ProductTileAnalyticsUserEvent.values())
            list.addAll(InstructionsAnalyticsUerEvent.values())
            return list.toTypedArray()
        }


    /**
     * The when has no else, so it must name every component type; all three current types are
     * tracked, and adding a new type forces a decision here at compile time.
     */
    override fun shouldTrackComponentType(componentType: PcxAnalyticsComponentType) =
        when (componentType) {
            PcxAnalyticsComponentType.GlobalContext,
            PcxAnalyticsComponentType.PageView,
            PcxAnalyticsComponentType.UserEvent -> true
        }

    /**
     * Matches by equality against the rebuilt arrays; for example, a PageView whose screenName is
     * an Analytics.Screen constant is tracked, while any component subtype not named below falls
     * to else and is not tracked.
     */
    override fun shouldTrackComponent(component: PcxAnalyticsComponent) =
        when (component) {
            is PcxAnalyticsComponent.PageView ->
                pageViews.contains(component.screenName)
            is PcxAnalyticsComponent.UserEvent -> userEvents.contains(component.key)
            is PcxAnalyticsComponent.GlobalContextProperty -> globalContextProperties.contains(component.key)
            is PcxAnalyticsComponent.PurchaseEvent,
            is PcxAnalyticsComponent.AddToCartEvent,
            is PcxAnalyticsComponent.UserProperty -> true
            else -> false
        }

}
