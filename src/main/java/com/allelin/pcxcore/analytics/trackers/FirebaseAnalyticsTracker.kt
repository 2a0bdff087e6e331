/*
 * Forwards analytics components to Firebase Analytics, turning each kind of event into a Firebase
 * event name and a Bundle of parameters. After init obtains the Firebase instance, track picks a
 * handler by the component's type, and any component without its own handler falls through to a
 * generic one. Most handlers merge the shared contextData map into their Bundle; that map is
 * filled by the global-property subscription. Before init runs, firebaseAnalytics is null, so
 * every log call is silently skipped.
 */
package com.allelin.pcxcore.analytics.trackers

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.allelin.pcxcore.analytics.components.GlobalPropertyKey
import com.allelin.pcxcore.analytics.components.IAnalyticsComponentConfig
import com.allelin.pcxcore.analytics.components.PcxAnalyticsAddToCartKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsAddedPaymentMethodKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.convertToBundle
import com.allelin.pcxcore.analytics.components.PcxAnalyticsPurchaseKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsSearchContentKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsViewContentKey
import com.allelin.analytics.Analytics.TempKey
import com.allelin.pcxcore.analytics.controllers.IAnalyticsController

import io.reactivex.rxkotlin.addTo

class FirebaseAnalyticsTracker(analyticsConfig: IAnalyticsComponentConfig) : PcxAnalyticsTracker(analyticsConfig) {
    private val loggerTag = "FirebaseTracker"

    /**
     * Stays null until init runs; every call through it uses ?. so events tracked earlier are
     * dropped, not queued.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun init(activity: Activity, analyticsController: IAnalyticsController) {
        // The controller is stored before super.init, so the field is already set while the
        // parent's init runs. The Firebase instance is fetched afterwards.
        this.analyticsController = analyticsController
        super.init(activity, analyticsController)

        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    }

    override fun track(event: PcxAnalyticsComponent) {
        // Picks the handler by the component's runtime type; any other subtype reaches
        // trackGenericEvent and is logged under its own key value.
        when (event) {
            is PcxAnalyticsComponent.RatingChangeEvent -> trackRatingChanges(event)
            is PcxAnalyticsComponent.PurchaseEvent -> trackPurchaseEvent(event)
            is PcxAnalyticsComponent.InitiateCheckoutEvent -> trackInitiateCheckout(event)
            is PcxAnalyticsComponent.AddToCartEvent -> trackAddToCart(event)
            is PcxAnalyticsComponent.AddedPaymentMethodEvent -> trackAddedPaymentMethod(event)
            is PcxAnalyticsComponent.RegistrationEvent -> trackRegistration(event)
            is PcxAnalyticsComponent.LoginEvent -> trackLogin(event)
            is PcxAnalyticsComponent.SearchContentEvent -> trackSearchContent(event)
            is PcxAnalyticsComponent.SearchEvent -> trackSearch(event)
            is PcxAnalyticsComponent.ViewContentEvent -> trackViewContentEvent(event)
            is PcxAnalyticsComponent.AppOpenEvent -> trackAppOpen(event)
            is PcxAnalyticsComponent.PageView -> trackPageView(event)
            is PcxAnalyticsComponent.PushNotificationEvent -> trackPushNotification(event)
            else -> trackGenericEvent(event)
        }
    }

    override fun subscribeToGlobalProperties() {
        // With no controller set, nothing is subscribed and contextData receives no global
        // properties.
        analyticsController?.let { manager ->
            manager.globalContextPropertiesObservable
                .filter { analyticsConfig.shouldTrackComponent(it) }
                .doOnNext { globalKey ->
                    if (globalKey.key == GlobalPropertyKey.Affiliation) {
                        contextData["affiliation"] = globalKey.value
                    } else {
                        contextData[globalKey.key.value] = globalKey.value
                    }
                }
                .subscribe()
                .addTo(manager.disposableBag)
        }
    }

    @Deprecated("Only to support legacy code")
    fun track(eventName: String, bundle: Bundle) {
        // The caller's Bundle is sent unchanged, with no contextData merged in.
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    private fun trackPageView(event: PcxAnalyticsComponent.PageView) {
        val bundle = Bundle()
        event.params?.convertToBundle()?.let { bundle.putAll(it) }
        // Bundle.putAll overwrites existing keys, so a global property that shares a name with an
        // event param replaces the param's value here.
        bundle.putAll(contextData.convertToBundle())

        // The screen name's value becomes the Firebase event name itself, so every screen is
        // logged as a separate event.
        firebaseAnalytics?.logEvent(event.screenName.value, bundle)
    }

    private fun trackPushNotification(event: PcxAnalyticsComponent.PushNotificationEvent) {
        // Push status is recorded as a user property named by the event key, not as an event, and
        // only when a status is present.
        if (event.status != null) {
            Log.d(
                loggerTag,
                "Tracking action track push notification <${event.key.value}> with context: ${event.params}"
            )
            firebaseAnalytics?.apply {
                setUserProperty(event.key.value, event.status)
            }
        }
    }

    private fun trackAppOpen(event: PcxAnalyticsComponent.AppOpenEvent) {
        val bundle = Bundle()
        event.params?.convertToBundle()?.let { bundle.putAll(it) }
        bundle.putAll(contextData.convertToBundle())

        Log.d(loggerTag, "Tracking action app open <${event.key.value}> with context: ${event.params}")
        // Always logged under the fixed name "app_open", whatever the event's own key is.
        firebaseAnalytics?.logEvent("app_open", bundle)
    }

    /**
     * By default, any tracking event without a dedicated handler goes here.
     * A default Bundle is created containing the global data and the params within the event
     * and this information is sent to Firebase. If there are any customizations needed for
     * any specific events they should be handled on separate private functions
     */
    private fun trackGenericEvent(event: PcxAnalyticsComponent) {
        // Params go in first and contextData second, so global values win when a key collides.
        val bundle = Bundle()
        event.params?.convertToBundle()?.let { bundle.putAll(it) }
        bundle.putAll(contextData.convertToBundle())

        firebaseAnalytics?.logEvent(event.key.value, bundle)
    }

    private fun trackSearch(event: PcxAnalyticsComponent.SearchEvent) {
        val bundle = Bundle()
        // Only the search term is forwarded; any other params appear in the debug log but are not
        // sent.
        event.params?.get(PcxAnalyticsSearchContentKey.SearchTerm)?.let {
            bundle.putString("search_term", it.toString())
        }

        bundle.putAll(contextData.convertToBundle())

        Log.d(loggerTag, "Tracking action search <${event.key.value}> with context: ${event.params}")
        firebaseAnalytics?.logEvent("search", bundle)
    }

    private fun trackSearchContent(event: PcxAnalyticsComponent.SearchContentEvent) {
        val bundle = Bundle()
        // Reads the same SearchTerm key as trackSearch but logs it as "view_search_results".
        event.params?.get(PcxAnalyticsSearchContentKey.SearchTerm)?.let {
            bundle.putString("search_term", it.toString())
        }

        bundle.putAll(contextData.convertToBundle())

        Log.d(loggerTag, "Tracking action search results <${event.key.value}> with context: ${event.params}")
        firebaseAnalytics?.logEvent("view_search_results", bundle)
    }

    private fun trackViewContentEvent(event: PcxAnalyticsComponent.ViewContentEvent) {
        val bundle = Bundle()

        event.params?.let {
            it[PcxAnalyticsViewContentKey.ContentId]?.let { id ->
                bundle.putString("item_id", id.toString())
            }
            it[PcxAnalyticsViewContentKey.ContentName]?.let { contentName ->
                bundle.putString("item_name", contentName.toString())
            }

            // Price is parsed through its string form, so a value of 12.5 or the text "12.50" both
            // give 12.5. Text such as "abc" throws, is logged, and leaves "price" out while the
            // rest of the Bundle is still sent.
            it[PcxAnalyticsViewContentKey.Price]?.let { price ->
                try {
                    bundle.putDouble("price", price.toString().toDouble())
                } catch (e: NumberFormatException) {
                    Log.e(loggerTag, " trackViewContentEvent  " + e.message)
                }
            }
            it[PcxAnalyticsViewContentKey.CurrencyISOFormat]?.let { currency ->
                bundle.putString("currency", currency.toString())
            }
        }

        bundle.putAll(contextData.convertToBundle())

        Log.d(loggerTag, "Tracking action view item <${event.key.value}> with context: ${event.params}")
        firebaseAnalytics?.logEvent("view_item", bundle)
    }

    private fun trackRegistration(event: PcxAnalyticsComponent.RegistrationEvent) {
        val bundle = Bundle()
        // Here contextData goes in first and event params second, so the event's own params
        // override global values with the same key.
        bundle.putAll(contextData.convertToBundle())
        event.params?.convertToBundle()?.let { bundle.putAll(it) }

        Log.d(loggerTag, "Tracking action signup <${event.key.value}> with context: ${event.params}")
        firebaseAnalytics?.logEvent("sign_up", bundle)
    }

    private fun trackLogin(event: PcxAnalyticsComponent.LoginEvent) {
        val bundle = Bundle()
        // Same ordering as trackRegistration: params win over contextData on key collisions.
        bundle.putAll(contextData.convertToBundle())
        event.params?.convertToBundle()?.let { bundle.putAll(it) }

        Log.d(loggerTag, "Tracking action login <${event.key.value}> with context: ${event.params}")
        firebaseAnalytics?.logEvent("login", bundle)
    }

    private fun trackAddedPaymentMethod(event: PcxAnalyticsComponent.AddedPaymentMethodEvent) {
        val bundle = Bundle()

        event.params?.let {
            // Of all the event params, only the affiliation is copied; the global "affiliation"
            // entry from contextData is merged afterwards and replaces it if present.
            it[PcxAnalyticsAddedPaymentMethodKey.Affiliation]?.let { affiliation ->
                bundle.putString("affiliation", affiliation.toString())
            }
        }

        bundle.putAll(contextData.convertToBundle())

        Log.d(loggerTag, "Tracking action add payment <${event.key.value}> with context: ${event.params}")
        firebaseAnalytics?.logEvent("add_payment_info", bundle)
    }

    private fun trackAddToCart(event: PcxAnalyticsComponent.AddToCartEvent) {
        val bundle = Bundle()

        event.params?.let {
            it[PcxAnalyticsAddToCartKey.CurrencyISOFormat]?.let { currency ->
                bundle.putString("currency", currency.toString())
            }
            it[PcxAnalyticsAddToCartKey.Price]?.let { price ->
                try {
                    bundle.putDouble("price", price.toString().toDouble())
                } catch (e: NumberFormatException) {
                    Log.e(loggerTag, " AddtoCart  " + e.message)
                }
            }
            // Quantity is parsed with toInt, so "2" gives 2, while "2.0" throws, is logged, and
            // omits "quantity".
            it[PcxAnalyticsAddToCartKey.NumberOfItems]?.let { qty ->
                try {
                    bundle.putInt("quantity", qty.toString().toInt())
                } catch (e: NumberFormatException) {
                    Log.e(loggerTag, " AddToCart  " + e.message)
                }

            }

            // These entries are looked up by TempKey constants but written under the names taken
            // from the matching PcxAnalyticsAddToCartKey values.
            it[TempKey.ATC_PAGE]?.let {page ->
                bundle.putString(PcxAnalyticsAddToCartKey.ATCPage.value, page.toString())
            }

            it[TempKey.ATC_METHOD]?.let { method ->
                bundle.putString(PcxAnalyticsAddToCartKey.ATCMethod.value, method.toString())
            }

            it[TempKey.ATC_MODULE]?.let { module ->
                bundle.putString(PcxAnalyticsAddToCartKey.ATCModule.value, module.toString())
            }

            it[TempKey.PRODUCTS]?.let { products ->
                bundle.putString(PcxAnalyticsAddToCartKey.Products.value, products.toString())
            }
            // String.toBoolean gives true only for "true" in any letter case; any other text, such
            // as "yes" or "1", is stored as false.
            it[TempKey.CART_ADD]?.let { cartAdd ->
                bundle.putBoolean(PcxAnalyticsAddToCartKey.scAdd.toString(), cartAdd.toString().toBoolean())
            }
            it[TempKey.CART_OPEN]?.let { open ->
                bundle.putBoolean(PcxAnalyticsAddToCartKey.scOpen.toString(), open.toString().toBoolean())
            }
        }

        bundle.putAll(contextData.convertToBundle())

        Log.d(loggerTag, "Tracking action add to cart <${event.key.value}> with context: ${event.params}")
        firebaseAnalytics?.logEvent("add_to_cart", bundle)
    }

    private fun trackInitiateCheckout(event: PcxAnalyticsComponent.InitiateCheckoutEvent) {
        val bundle = Bundle()
        event.params?.let {
            it[PcxAnalyticsPurchaseKey.CurrencyISOFormat]?.let { currency ->
                bundle.putString("currency", currency.toString())
            }
            it[PcxAnalyticsPurchaseKey.ContentId]?.let { id ->
                bundle.putString("transaction_id", id.toString())
            }
            // The total is stored as its string form under "value", not parsed into a double as in
            // trackPurchaseEvent.
            it[PcxAnalyticsPurchaseKey.Total]?.let { total ->
                bundle.putString("value", total.toString())
            }
        }
        bundle.putAll(contextData.convertToBundle())

        Log.d(loggerTag, "Tracking action initiate checkout <${event.key.value}> with context: ${event.params}")
        firebaseAnalytics?.logEvent("begin_checkout", bundle)
    }

    private fun trackPurchaseEvent(event: PcxAnalyticsComponent.PurchaseEvent) {
        val bundle = Bundle()
        event.params?.let {
            // The subtotal, not a grand total, becomes "value". Text that cannot be parsed is
            // logged and the key is omitted.
            it[PcxAnalyticsPurchaseKey.Subtotal]?.let { subTotal ->
                try {
                    bundle.putDouble("value", subTotal.toString().toDouble())
                } catch (e: NumberFormatException) {
                    Log.e(loggerTag, " trackPurchaseEvent  " + e.message)
                }
            }
            it[PcxAnalyticsPurchaseKey.CurrencyISOFormat]?.let { currency ->
                bundle.putString("currency", currency.toString())
            }
            it[PcxAnalyticsPurchaseKey.ContentId]?.let { id ->
                bundle.putString("transaction_id", id.toString())
            }

            it[PcxAnalyticsPurchaseKey.Tax]?.let { tax ->
                try {
                    bundle.putDouble("tax", tax.toString().toDouble())
                } catch (e: NumberFormatException) {
                    Log.e(loggerTag, " trackPurchaseEvent  " + e.message)
                }
            }
            it[PcxAnalyticsPurchaseKey.Coupon]?.let { coupon ->
                bundle.putString("coupon", coupon.toString())
            }
            // Custom params are merged only when the value is a Bundle; any other type is ignored.
            // They are merged last, so they overwrite keys set above, such as "value" or
            // "currency".
            it[PcxAnalyticsPurchaseKey.PurchaseCustomParams]?.let { customParams ->
                (customParams as? Bundle)?.let { custom -> bundle.putAll(custom) }
            }
        }

        // Unlike the other event handlers, this one does not merge contextData, so the purchase
        // event carries only the keys built from its own params.
        Log.d(loggerTag, "Tracking action logPurchase <${event.key.value}> with context: ${event.params}")
        firebaseAnalytics?.logEvent("purchase", bundle)
    }

    private fun trackRatingChanges(event: PcxAnalyticsComponent.RatingChangeEvent) {
    }

}
