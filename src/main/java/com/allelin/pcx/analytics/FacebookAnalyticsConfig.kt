/*
 * Decides which analytics components this Facebook-bound configuration accepts, answering at two
 * levels: shouldTrackComponentType by broad category and shouldTrackComponent by individual
 * component. Global context properties and page views are empty lists, so those components are
 * always rejected. User events pass only for the two error keys built by the userEvents getter.
 * Most commerce-style events are accepted outright, whatever their content.
 */
package com.allelin.pcx.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsComponentConfig
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponentType

/**
 * Implements the shared component-config contract; every answer is fixed in code and the class
 * holds no mutable state.
 */
internal class FacebookAnalyticsConfig: IAnalyticsComponentConfig {
    /**
     * Global context properties.
     */
    override val globalContextProperties: Array<IAnalyticsKey> = emptyArray()

    /**
     * Page views.
     */
    override val pageViews: Array<IAnalyticsKey> = emptyArray()

    /**
     * User events.
     */
    override val userEvents: Array<IAnalyticsKey>
        get() {
            // A fresh array is built on every read, so each shouldTrackComponent call for a
            // UserEvent allocates it again; contains then compares keys with equals.
            val list = arrayListOf<IAnalyticsKey>()
            list.add(ErrorAnalyticsEventsKey.Error)
            list.add(ErrorAnalyticsEventsKey.UserError)
            return list.toTypedArray()
        }

    /**
     * Should track component type.
     */
    override fun shouldTrackComponentType(componentType: PcxAnalyticsComponentType): Boolean {
        // Only UserEvent is accepted; the when has no else branch, so adding a component type
        // stops compilation here until it is mapped.
        return when (componentType) {
            PcxAnalyticsComponentType.PageView -> false
            PcxAnalyticsComponentType.UserEvent -> true
            PcxAnalyticsComponentType.GlobalContext -> false
        }
    }

    /**
     * Should track component.
     */
    override fun shouldTrackComponent(component: PcxAnalyticsComponent): Boolean =
        when (component) {
            is PcxAnalyticsComponent.GlobalContextProperty -> globalContextProperties.contains(component.key)
            is PcxAnalyticsComponent.PageView -> pageViews.contains(component.screenName)
            is PcxAnalyticsComponent.UserEvent -> userEvents.contains(component.key)
            is PcxAnalyticsComponent.SearchContentEvent -> true
            is PcxAnalyticsComponent.ViewContentEvent -> true
            is PcxAnalyticsComponent.InitiateCheckoutEvent -> true
            is PcxAnalyticsComponent.AddToCartEvent -> true
            is PcxAnalyticsComponent.PurchaseEvent -> true
            is PcxAnalyticsComponent.RegistrationEvent -> true
            is PcxAnalyticsComponent.AddedPaymentMethodEvent -> true
            is PcxAnalyticsComponent.AppOpenEvent -> false
            is PcxAnalyticsComponent.PushNotificationEvent -> false
            is PcxAnalyticsComponent.LoginEvent -> false
            is PcxAnalyticsComponent.UserProperty -> false
            is PcxAnalyticsComponent.SearchEvent -> false
            is PcxAnalyticsComponent.RatingChangeEvent -> true
        }
}
