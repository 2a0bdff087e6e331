/*
 * Defines the closed set of analytics components that configs filter. Every subclass passes a key
 * and an optional map of keyed parameters to the base class. Some subclasses add a field such as a
 * summed value, a status or an extra string. Because the class is sealed, a when over it with no
 * else branch, like the one in shouldTrackComponent, must list every subclass.
 */
package com.allelin.pcxcore.analytics.components

/**
 * These PcxAnalyticsComponents are the base definition files for the multiple analytics components which are to be or
 * have the potential to be tracked.
 */
sealed class PcxAnalyticsComponent(val key: IAnalyticsKey, val params: HashMap<IAnalyticsKey, Any?>? = null) {
    /**
     * Passes no params, so its only payload is value, which unlike map entries cannot be null.
     */
    class GlobalContextProperty(key: IAnalyticsKey, val value: Any): PcxAnalyticsComponent(key)

    class UserEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>? = null, val extra: String? = null): PcxAnalyticsComponent(key, params)

    /**
     * screenName is also passed on as key, so key and screenName always refer to the same object.
     */
    class PageView(val screenName: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>? = null, val isGlobalScreen: Boolean = false): PcxAnalyticsComponent(screenName, params)

    /**
     * Here and in several other events params is non-null. RegistrationEvent and LoginEvent take a
     * nullable map with no default, so callers must pass null explicitly.
     */
    class AddToCartEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>, val summedUpValue: Double? = null): PcxAnalyticsComponent(key, params)

    class InitiateCheckoutEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>, val summedUpValue: Double): PcxAnalyticsComponent(key, params)

    class RatingChangeEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>, val summedUpValue: Double): PcxAnalyticsComponent(key, params)

    class AddedPaymentMethodEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>): PcxAnalyticsComponent(key, params)

    class ViewContentEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>, val summedUpValue: Double? = null): PcxAnalyticsComponent(key, params)

    class SearchContentEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>): PcxAnalyticsComponent(key, params)

    class SearchEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>): PcxAnalyticsComponent(key, params)

    class RegistrationEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>?): PcxAnalyticsComponent(key, params)

    class LoginEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>?): PcxAnalyticsComponent(key, params)

    class PurchaseEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>): PcxAnalyticsComponent(key, params)

    class AppOpenEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>? = null): PcxAnalyticsComponent(key, params)

    class PushNotificationEvent(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>? = null, val status: String? = null): PcxAnalyticsComponent(key, params)

    class UserProperty(key: IAnalyticsKey, params: HashMap<IAnalyticsKey, Any?>? = null, val status: String? = null): PcxAnalyticsComponent(key, params)
}
