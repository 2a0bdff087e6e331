/*
 * Filters analytics components for the Firebase-bound sink with the same two checks as the
 * Facebook config but a different mix: app-open, push-notification, login and search events are
 * accepted while rating changes and user properties are not. The only listed global context key is
 * the banner key, and the user-event list is empty, so every UserEvent component is rejected by
 * shouldTrackComponent even though shouldTrackComponentType accepts the UserEvent category.
 */
package com.allelin.pcx.analytics

import com.allelin.analytics.Analytics
import com.allelin.pcxcore.analytics.components.IAnalyticsComponentConfig
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponentType

internal class FirebaseAnalyticsConfig : IAnalyticsComponentConfig {
    /**
     * Global context properties.
     */
    override val globalContextProperties: Array<IAnalyticsKey>
        get() {
            // Rebuilt on each read; a GlobalContextProperty passes shouldTrackComponent only when
            // its key equals Analytics.GlobalKey.Banner.
            val list = arrayListOf<IAnalyticsKey>()
            list.add(Analytics.GlobalKey.Banner)
            return list.toTypedArray()
        }

    /**
     * Page views.
     */
    override val pageViews: Array<IAnalyticsKey> = emptyArray()

    /**
     * User events.
     */
    override val userEvents: Array<IAnalyticsKey>
        get() {
            // Left empty, so userEvents.contains returns false for any key; adding a key here is
            // what lets that user event through.
            val list = arrayListOf<IAnalyticsKey>()
            return list.toTypedArray()
        }

    /**
     * Should track component type.
     */
    override fun shouldTrackComponentType(componentType: PcxAnalyticsComponentType) =
        when (componentType) {
            // The category answer is independent of the lists: GlobalContext returns false here
            // even though a banner key is listed above.
            PcxAnalyticsComponentType.PageView -> false
            PcxAnalyticsComponentType.UserEvent -> true
            PcxAnalyticsComponentType.GlobalContext -> false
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
            is PcxAnalyticsComponent.AppOpenEvent -> true
            is PcxAnalyticsComponent.PushNotificationEvent -> true
            is PcxAnalyticsComponent.LoginEvent -> true
            is PcxAnalyticsComponent.UserProperty -> false
            is PcxAnalyticsComponent.SearchEvent -> true
            is PcxAnalyticsComponent.RatingChangeEvent -> false
        }
}
