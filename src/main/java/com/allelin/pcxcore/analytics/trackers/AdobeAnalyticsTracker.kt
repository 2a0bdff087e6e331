/*
 * Sends this library's analytics events to the Adobe Mobile SDK through MobileCore. init
 * configures the SDK with the launch id, registers its extensions and then hands off to the base
 * tracker. track stamps the shared contextData map with the current time and routes each event to
 * a state call, an action call or an identity sync. Each outgoing action or state call merges the
 * event's own params with contextData, and the context value wins on an equal key. Pause and
 * resume streams from the controller drive the SDK's lifecycle calls.
 */
package com.allelin.pcxcore.analytics.trackers

import android.app.Activity
import android.util.Log

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileServices
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.VisitorID
import com.allelin.pcxcore.analytics.components.GlobalPropertyKey
import com.allelin.pcxcore.analytics.components.IAnalyticsComponentConfig
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.IAnalyticsController
import com.allelin.pcxcore.analytics.controllers.PageViewKey
import com.allelin.pcxcore.analytics.utils.getTimeParting
import com.allelin.pcxcore.analytics.utils.getTimestamp

import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.HashMap

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * adobeLaunchId is passed to configureWithAppID, and isDebugMode only raises the SDK log level to
 * DEBUG.
 */
internal class AdobeAnalyticsTracker(
    analyticsConfig: IAnalyticsComponentConfig,
    val adobeLaunchId: String,
    val isDebugMode: Boolean
) : PcxAnalyticsTracker(analyticsConfig) {

    private val LOGGER_TAG = "AdobeAnalyticsTracker"

    override fun init(activity: Activity, analyticsController: IAnalyticsController) {

        // Stored first because subscribeToPauseTracker and subscribeToResumeTracker read it and do
        // nothing while it is null.
        this.analyticsController = analyticsController

        // The application and the app id are set before the extensions register and start is
        // called.
        MobileCore.setApplication(activity.application)
        MobileCore.configureWithAppID(adobeLaunchId)

        // A failure while registering or starting is only logged, so init carries on and callers
        // see no exception.
        try {
            MobileServices.registerExtension()
            Audience.registerExtension()
            Identity.registerExtension()
            Analytics.registerExtension()
            Target.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()
            UserProfile.registerExtension()
            MobileCore.start(null)
        } catch (e: Exception) {
            Log.e(LOGGER_TAG, e.message, e)
        }

        Analytics.getTrackingIdentifier(null)

        Identity.getExperienceCloudId { id ->
            PcxAnalyticsComponent.GlobalContextProperty(GlobalPropertyKey.VisitorMid, id)
        }

        if (isDebugMode) {
            MobileCore.setLogLevel(LoggingMode.DEBUG)
        }

        super.init(activity, analyticsController)
    }

    @Deprecated("Do not use. Only to maintain legacy code. Use PcxAnalyticsController.track instead")
    fun trackAction(key: String, params: Map<String, String>) {
        // Both time keys are rewritten on every call, so the merged context carries the time of
        // this call rather than of an earlier one.
        contextData[TimeStampKey.Timestamp.value] = Calendar.getInstance().getTimestamp()
        contextData[TimeStampKey.TimeParting.value] = Calendar.getInstance().getTimeParting()

        val trackParams = HashMap<String, String>()
        trackParams.putAll(params)
        // contextData is copied after the caller's params, so on a shared key the context value
        // wins; the log line below shows only the caller's params.
        contextData.entries.forEach {
            trackParams[it.key] = it.value.toString()
        }

        MobileCore.trackAction(key, trackParams)
        Log.d(LOGGER_TAG, "Tracking legacy action <${key}> with context: $params")
    }

    @Deprecated("Do not use. Only to maintain legacy code. Use PcxAnalyticsController.track instead")
    fun trackState(key: String, params: Map<String, String>) {

        contextData[TimeStampKey.Timestamp.value] = Calendar.getInstance().getTimestamp()
        contextData[TimeStampKey.TimeParting.value] = Calendar.getInstance().getTimeParting()

        val trackParams = HashMap<String, String>()
        trackParams.putAll(params)
        contextData.entries.forEach {
            trackParams[it.key] = it.value.toString()
        }

        MobileCore.trackState(key, trackParams)
        Log.d(LOGGER_TAG, "Tracking legacy screen <${key}> with context: $params")
    }

    override fun track(event: PcxAnalyticsComponent) {
        contextData[TimeStampKey.Timestamp.value] = Calendar.getInstance().getTimestamp()
        contextData[TimeStampKey.TimeParting.value] = Calendar.getInstance().getTimeParting()
        // GlobalContextProperty events send nothing here, and any kind not matched below is sent
        // as an action.
        when (event) {
            is PcxAnalyticsComponent.GlobalContextProperty -> {
                Log.d(LOGGER_TAG, "do nothing here. already handled")
                // do nothing for now. already handled
            }
            is PcxAnalyticsComponent.PageView -> {
                trackState(event)
            }
            is PcxAnalyticsComponent.UserProperty -> {
                trackUserProperty(event)
            }
            else -> {
                trackAction(event)
            }
        }
    }

    private fun trackUserProperty(event: PcxAnalyticsComponent) {
        val params = HashMap<String, String>()
        event.params?.forEach {
            params[it.key.value] = it.value.toString()
        }
        // Every param is sent as an identifier in the AUTHENTICATED state; null params still make
        // the call, with an empty map.
        Identity.syncIdentifiers(params, VisitorID.AuthenticationState.AUTHENTICATED)
    }

    private fun trackAction(event: PcxAnalyticsComponent) {

        when (event) {
            is PcxAnalyticsComponent.UserEvent -> {
                // Example: a key value of "Tap" with extra "_Home" gives the action "Tap_Home",
                // while an extra that is null or only whitespace leaves "Tap".
                var key = event.key.value
                event.extra?.let {
                    if (it.isNotBlank()) {
                        key += event.extra
                    }
                }

                val eventParams = HashMap<String, String>()
                event.params?.forEach {
                    eventParams[it.key.value] = it.value.toString()
                }

                // Context is merged last, so it overrides an event param with the same key.
                contextData.forEach {
                    eventParams[it.key] = it.value.toString()
                }

                MobileCore.trackAction(key, eventParams)
                Log.d(LOGGER_TAG, "Tracking action <${key}> with context: ${event.params}")
            }
            else -> {
                val eventParams = HashMap<String, String>()
                event.params?.forEach {
                    eventParams[it.key.value] = it.value.toString()
                }
                contextData.forEach {
                    eventParams[it.key] = it.value.toString()
                }

                MobileCore.trackAction(event.key.value, eventParams)
                Log.d(LOGGER_TAG, "Tracking action <${event.key.value}> with context: ${event.params}")
            }
        }
    }

    private fun trackState(event: PcxAnalyticsComponent.PageView) {
        // A global screen writes its name into contextData, so the name stays there and is sent
        // with later events.
        if(event.isGlobalScreen) {
            contextData[PageViewKey.ScreenName.value] = event.screenName.value
        }

        val params = HashMap<String, String>()
        event.params?.forEach {
            params[it.key.value] = it.value.toString()
        }

        // Example: after a global page "Home", a non-global page "Details" is tracked as the state
        // "Home", while its ScreenName param is "Details" because that param is set from the event
        // after the context merge.
        val screenName = contextData[PageViewKey.ScreenName.value]?.toString() ?: event.screenName.value

        contextData.entries.forEach {
            params[it.key] = it.value.toString()
        }

        params[PageViewKey.ScreenName.value] = event.screenName.value

        MobileCore.trackState(screenName, params)
        Log.d(LOGGER_TAG, "Tracking screen <${event.screenName.value}> with context: $params")
    }

    override fun subscribeToPauseTracker() {
        // Each pause emission calls lifecyclePause. The subscription is held in the controller's
        // disposableBag and ends when that bag is disposed.
        analyticsController?.let { controller ->
            controller.pauseAnalyticsObservable
                .doOnNext { MobileCore.lifecyclePause() }
                .subscribe().addTo(controller.disposableBag)
        }
    }

    override fun subscribeToResumeTracker(activity: Activity) {
        analyticsController?.let { controller ->
            controller.resumeAnalyticsObservable
                .observeOn(Schedulers.computation())
                .doOnNext {
                    val context = activity.applicationContext
                    // Any failure, such as Play services being unavailable, gives null and is only
                    // logged.
                    val advertisingId: String? = (try {
                        AdvertisingIdClient.getAdvertisingIdInfo(context)
                    } catch (e: Exception) {
                        Log.e("Error", e.localizedMessage ?: e.toString())
                        null
                    })?.id

                    // The advertising id is set only when one was obtained; lifecycle start runs on
                    // every resume.
                    if (advertisingId != null) {
                        MobileCore.setAdvertisingIdentifier(advertisingId)
                    }
                    MobileCore.setApplication(activity.application)
                    MobileCore.lifecycleStart(null)
                }.subscribe().addTo(controller.disposableBag)
        }
    }

    @Deprecated("To support legacy code")
    fun getGlobalContext(): Map<String, Any?> {
        // Returns a new map copied from contextData, so callers cannot change the shared map
        // through it.
        return contextData.toMap()
    }
}
