/*
 * Forwards the app's analytics events to the Facebook app events logger. `init` builds the logger
 * from an activity. `track` then sends each event type to a private method, which copies the
 * wanted payload entries into a Bundle under Facebook's standard parameter names and merges in the
 * shared `contextData`. It then logs the result under a fixed standard event name. Every logging
 * call goes through a nullable logger, so events sent before `init` are silently dropped. The
 * deprecated public overloads skip the mapping and context merge and pass their arguments straight
 * to the logger.
 */
package com.allelin.pcxcore.analytics.trackers

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.allelin.pcxcore.analytics.components.IAnalyticsComponentConfig
import com.allelin.pcxcore.analytics.components.PcxAnalyticsAddToCartKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsAddedPaymentMethodKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.convertToBundle
import com.allelin.pcxcore.analytics.components.PcxAnalyticsPurchaseKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsRatingChangeKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsRegistrationKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsSearchContentKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsViewContentKey
import com.allelin.pcxcore.analytics.controllers.IAnalyticsController

import java.math.BigDecimal
import java.util.Currency

/**
 * The base tracker takes the shared component config; this subclass adds only the Facebook logger
 * and the per-event mapping.
 */
class FacebookAnalyticsTracker(
    analyticsConfig: IAnalyticsComponentConfig
) : PcxAnalyticsTracker(analyticsConfig) {

    /**
     * Stays null until `init` runs, and every log call uses `?.`, so tracking before `init` does
     * nothing and throws nothing.
     */
    private var facebookLogger: AppEventsLogger? = null
    private val loggerTag: String = "FacebookTracker"

    override fun init(activity: Activity, analyticsController: IAnalyticsController) {
        // The controller is stored before `super.init`, so anything the base `init` does with it
        // already sees this instance.
        this.analyticsController = analyticsController
        super.init(activity, analyticsController)
        facebookLogger = AppEventsLogger.newLogger(activity)
    }

    /**
     * Login events and any type without its own branch go to the generic path, which logs under
     * the event's own key. The other branches use fixed Facebook event names.
     */
    override fun track(event: PcxAnalyticsComponent) {
        when (event) {
            is PcxAnalyticsComponent.RatingChangeEvent -> trackRatingChanges(event)
            is PcxAnalyticsComponent.PurchaseEvent -> trackPurchaseEvent(event)
            is PcxAnalyticsComponent.InitiateCheckoutEvent -> trackInitiateCheckout(event)
            is PcxAnalyticsComponent.AddToCartEvent -> trackAddToCart(event)
            is PcxAnalyticsComponent.AddedPaymentMethodEvent -> trackAddedPaymentMethod(event)
            is PcxAnalyticsComponent.RegistrationEvent -> trackRegistration(event)
            is PcxAnalyticsComponent.LoginEvent -> trackGenericEvent(event)
            is PcxAnalyticsComponent.SearchContentEvent -> trackSearchContent(event)
            is PcxAnalyticsComponent.ViewContentEvent -> trackViewContentEvent(event)
            is PcxAnalyticsComponent.AppOpenEvent -> trackAppOpen(event)
            is PcxAnalyticsComponent.PageView -> trackPageView(event)
            else -> trackGenericEvent(event)
        }
    }

    /**
     * Logs the given name and bundle as they are, without the context data the typed paths add.
     */
    @Deprecated("Only to support legacy code")
    fun track(eventName: String, bundle: Bundle) {
        facebookLogger?.logEvent(eventName, bundle)
    }

    @Deprecated("Only to support legacy code")
    fun track(eventName: String, valueToSum: Double, bundle: Bundle) {
        facebookLogger?.logEvent(eventName, valueToSum, bundle)
    }

    /**
     * Unlike `trackPurchaseEvent`, this logs whatever amount and currency it gets, with no parsing
     * and no custom params.
     */
    @Deprecated("Only to support legacy code")
    fun trackPurchase(purchaseAmount: BigDecimal, purchaseCurrency: Currency) {
        facebookLogger?.logPurchase(purchaseAmount, purchaseCurrency)
    }

    /**
     * Logs under the screen name rather than the event key. Context entries are added after the
     * params, so a shared key takes the context value.
     */
    private fun trackPageView(event: PcxAnalyticsComponent.PageView) {
        val bundle = Bundle()
        event.params?.let { bundle.putAll(it.convertToBundle()) }
        bundle.putAll(contextData.convertToBundle())
        facebookLogger?.logEvent(event.screenName.value, bundle)
    }

    /**
     * The event name is always the literal "app_open", whatever the event's key is. The key shows
     * up only in the debug log line.
     */
    private fun trackAppOpen(event: PcxAnalyticsComponent.AppOpenEvent) {
        val bundle = Bundle()
        event.params?.let { bundle.putAll(it.convertToBundle()) }
        bundle.putAll(contextData.convertToBundle())
        Log.d(loggerTag, "Tracking action app open <${event.key.value}> with context: ${event.params}")
        facebookLogger?.logEvent("app_open", bundle)
    }

    /**
     * All params are copied as they are, with no renaming to Facebook parameter names, and the
     * logged name is the event's key.
     */
    private fun trackGenericEvent(event: PcxAnalyticsComponent) {
        val bundle = Bundle()
        event.params?.let { bundle.putAll(it.convertToBundle()) }
        bundle.putAll(contextData.convertToBundle())
        facebookLogger?.logEvent(event.key.value, bundle)
    }

    /**
     * Only the content type, success and search term entries are kept; any other entry in the
     * payload is dropped from the bundle.
     */
    private fun trackSearchContent(event: PcxAnalyticsComponent.SearchContentEvent) {
        val bundle = Bundle()
        event.params?.let { trackingPayload ->
            trackingPayload[PcxAnalyticsSearchContentKey.ContentType]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                    it.toString()
                )
            }
            // Success may come as a Boolean, "1"/"0" or "true"/"false". It is turned into
            // Facebook's yes/no value, so for example "1" becomes yes.
            trackingPayload[PcxAnalyticsSearchContentKey.Success]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_SUCCESS,
                    it.convertToAppEventParamValue()
                )
            }
            trackingPayload[PcxAnalyticsSearchContentKey.SearchTerm]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_SEARCH_STRING,
                    it.toString()
                )
            }
        }
        // Context data goes in after the mapped params, so on a key clash the context value
        // replaces the payload value.
        bundle.putAll(contextData.convertToBundle())
        Log.d(
            loggerTag,
            "Tracking action search <${event.key.value}> with context: ${event.params}"
        )
        // Logged under the standard searched event, not under the event's key.
        facebookLogger?.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, bundle)
    }

    /**
     * Maps content type, id and currency to Facebook parameter names; other payload entries are
     * left out.
     */
    private fun trackViewContentEvent(event: PcxAnalyticsComponent.ViewContentEvent) {
        val bundle = Bundle()

        event.params?.let { trackingPayload ->
            trackingPayload[PcxAnalyticsViewContentKey.ContentType]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                    it.toString()
                )
            }
            trackingPayload[PcxAnalyticsViewContentKey.ContentId]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                    it.toString()
                )
            }
            trackingPayload[PcxAnalyticsViewContentKey.CurrencyISOFormat]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CURRENCY,
                    it.toString()
                )
            }
        }

        bundle.putAll(contextData.convertToBundle())
        Log.d(
            loggerTag,
            "Tracking action viewedcontent <${event.key.value}> with context: ${event.params}"
        )
        // A null `summedUpValue` is sent as 0.0. A value of 12.5 is sent as a valueToSum of 12.5
        // on the viewed content event.
        facebookLogger?.logEvent(
            AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
            event.summedUpValue?.toDouble() ?: 0.0,
            bundle
        )
    }

    /**
     * Only the registration method entry is copied into the bundle, as a string.
     */
    private fun trackRegistration(event: PcxAnalyticsComponent.RegistrationEvent) {
        val bundle = Bundle()

        event.params?.let { trackingPayload ->
            trackingPayload[PcxAnalyticsRegistrationKey.RegistrationMethod]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD,
                    it.toString()
                )
            }
        }

        bundle.putAll(contextData.convertToBundle())
        Log.d(
            loggerTag,
            "Tracking action complete registration <${event.key.value}> with context: " +
                    event.params
        )
        facebookLogger?.logEvent(
            AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
            bundle
        )
    }

    /**
     * Only the success entry is kept, turned into yes/no by `convertToAppEventParamValue`.
     */
    private fun trackAddedPaymentMethod(event: PcxAnalyticsComponent.AddedPaymentMethodEvent) {
        val bundle = Bundle()

        event.params?.let { trackingPayload ->
            trackingPayload[PcxAnalyticsAddedPaymentMethodKey.Success]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_SUCCESS,
                    it.convertToAppEventParamValue()
                )
            }
        }

        bundle.putAll(contextData.convertToBundle())
        Log.d(
            loggerTag,
            "Tracking action added payment <${event.key.value}> with context: " +
                    event.params
        )
        facebookLogger?.logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO,
            bundle
        )
    }

    /**
     * Same mapping as view content: content type, id and currency, with a missing `summedUpValue`
     * sent as 0.0.
     */
    private fun trackAddToCart(event: PcxAnalyticsComponent.AddToCartEvent) {
        val bundle = Bundle()

        event.params?.let { trackingPayload ->
            trackingPayload[PcxAnalyticsAddToCartKey.ContentType]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                    it.toString()
                )
            }
            trackingPayload[PcxAnalyticsAddToCartKey.ContentId]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                    it.toString()
                )
            }
            trackingPayload[PcxAnalyticsAddToCartKey.CurrencyISOFormat]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CURRENCY,
                    it.toString()
                )
            }
        }

        bundle.putAll(contextData.convertToBundle())
        Log.d(
            loggerTag,
            "Tracking action add to cart <${event.key.value}> with context: ${event.params}"
        )
        // The summed value feeds the added to cart event's valueToSum; a null value becomes 0.0
        // before the call.
        facebookLogger?.logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            event.summedUpValue?.toDouble() ?: 0.0,
            bundle
        )
    }

    /**
     * Reads its entries with the purchase keys, so a checkout payload must be built with
     * `PcxAnalyticsPurchaseKey`.
     */
    private fun trackInitiateCheckout(event: PcxAnalyticsComponent.InitiateCheckoutEvent) {
        val bundle = Bundle()

        event.params?.let { trackingPayload ->
            trackingPayload[PcxAnalyticsPurchaseKey.ContentType]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                    it.toString()
                )
            }
            trackingPayload[PcxAnalyticsPurchaseKey.ContentId]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                    it.toString()
                )
            }
            // The item count is sent as a string, so a numeric 3 becomes "3".
            trackingPayload[PcxAnalyticsPurchaseKey.NumberOfItems]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_NUM_ITEMS,
                    it.toString()
                )
            }
            // Payment info availability uses the same yes/no conversion as the success flags.
            trackingPayload[PcxAnalyticsPurchaseKey.PaymentInfoAvailable]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE,
                    it.convertToAppEventParamValue()
                )
            }
            trackingPayload[PcxAnalyticsPurchaseKey.CurrencyISOFormat]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CURRENCY,
                    it.toString()
                )
            }
        }

        bundle.putAll(contextData.convertToBundle())
        Log.d(
            loggerTag,
            "Tracking action initiate checkout <${event.key.value}> with context: ${event.params}"
        )
        // `summedUpValue` is passed as it is, with no 0.0 default, unlike view content and add to
        // cart.
        facebookLogger?.logEvent(
            AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            event.summedUpValue,
            bundle
        )
    }

    /**
     * Copies content type, id and maximum rating value as strings; the rating value itself goes in
     * as `summedUpValue`.
     */
    private fun trackRatingChanges(event: PcxAnalyticsComponent.RatingChangeEvent) {
        val bundle = Bundle()

        event.params?.let { trackingPayload ->
            trackingPayload[PcxAnalyticsRatingChangeKey.ContentType]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                    it.toString()
                )
            }
            trackingPayload[PcxAnalyticsRatingChangeKey.ContentId]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                    it.toString()
                )
            }
            trackingPayload[PcxAnalyticsRatingChangeKey.MaximumRatingValue]?.let {
                bundle.putString(
                    AppEventsConstants.EVENT_PARAM_MAX_RATING_VALUE,
                    it.toString()
                )
            }
        }

        bundle.putAll(contextData.convertToBundle())
        Log.d(
            loggerTag,
            "Tracking action rating <${event.key.value}> with context: ${event.params}"
        )
        facebookLogger?.logEvent(
            AppEventsConstants.EVENT_NAME_RATED,
            event.summedUpValue,
            bundle
        )
    }

    /**
     * Logs through `logPurchase`, not `logEvent`. Context data is not merged here, and nothing at
     * all is logged unless both amount and currency parse.
     */
    private fun trackPurchaseEvent(event: PcxAnalyticsComponent.PurchaseEvent) {
        var purchaseAmount: BigDecimal? = null
        var purchaseCurrency: Currency? = null
        var purchaseCustomParams: Bundle? = null

        event.params?.let { trackingPayload ->

            trackingPayload[PcxAnalyticsPurchaseKey.Total]?.let {
                // The total is parsed from its string form. "19.99" becomes 19.99, while "abc"
                // throws a NumberFormatException that is only logged, which leaves the amount
                // null.
                try {
                    purchaseAmount = BigDecimal(it.toString())
                } catch (e: NumberFormatException) {
                    Log.e(loggerTag, " trackPurchaseEvent  ${e.message}")
                }
            }
            // `Currency.getInstance` rejects codes that are not ISO 4217. For example "EUR" works,
            // but an unknown code is caught here and leaves the currency null.
            trackingPayload[PcxAnalyticsPurchaseKey.CurrencyISOFormat]?.let {
                try {
                    purchaseCurrency = Currency.getInstance(it.toString())
                } catch (e: Exception) {
                    Log.e(loggerTag, " trackPurchaseEvent  ${e.message}")
                }
            }
            // A custom params value that is not a Bundle is dropped and becomes null, not
            // converted.
            trackingPayload[PcxAnalyticsPurchaseKey.PurchaseCustomParams]?.let {
                purchaseCustomParams =
                    if (it is Bundle) {
                        it
                    } else {
                        null
                    }
            }
        }
        // With a total of "19.99" and currency "EUR", this logs a purchase of 19.99 EUR. If either
        // is missing or invalid, the event is skipped with no log line.
        if (purchaseAmount != null && purchaseCurrency != null) {
            Log.d(
                loggerTag,
                "Tracking action PurchaseEvent <${event.key.value}> with context: ${event.params}"
            )
            facebookLogger?.logPurchase(purchaseAmount, purchaseCurrency, purchaseCustomParams)
        }
    }
}
