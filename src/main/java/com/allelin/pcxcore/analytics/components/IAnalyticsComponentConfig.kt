/*
 * Filters analytics components by checking their key against one of three key arrays that a config
 * supplies. Only global context properties, page views and user events can pass the default check,
 * and every other component subclass returns false.
 */
package com.allelin.pcxcore.analytics.components

/**
 * Component config objects contain lists of keys which will be associated with one or multiple analytics events.
 */
interface IAnalyticsComponentConfig {
    val globalContextProperties: Array<out IAnalyticsKey>

    val pageViews: Array<out IAnalyticsKey>

    val userEvents: Array<out IAnalyticsKey>

    fun shouldTrackComponent(component: PcxAnalyticsComponent): Boolean {
        // The when has no else branch, so a new PcxAnalyticsComponent subclass will not compile
        // until it is listed here. contains compares key objects with equals, not their string
        // values.
        return when (component) {
            is PcxAnalyticsComponent.GlobalContextProperty -> globalContextProperties.contains(component.key)
            is PcxAnalyticsComponent.PageView -> pageViews.contains(component.screenName)
            is PcxAnalyticsComponent.UserEvent -> userEvents.contains(component.key)
            is PcxAnalyticsComponent.SearchContentEvent,
            is PcxAnalyticsComponent.ViewContentEvent,
            is PcxAnalyticsComponent.RegistrationEvent,
            is PcxAnalyticsComponent.AddedPaymentMethodEvent,
            is PcxAnalyticsComponent.InitiateCheckoutEvent,
            is PcxAnalyticsComponent.AddToCartEvent,
            is PcxAnalyticsComponent.PurchaseEvent,
            is PcxAnalyticsComponent.AppOpenEvent,
            is PcxAnalyticsComponent.RatingChangeEvent,
            is PcxAnalyticsComponent.PushNotificationEvent,
            is PcxAnalyticsComponent.SearchEvent,
            is PcxAnalyticsComponent.LoginEvent,
            is PcxAnalyticsComponent.UserProperty -> false
        }
    }

    fun shouldTrackComponentType(componentType: PcxAnalyticsComponentType): Boolean
}
