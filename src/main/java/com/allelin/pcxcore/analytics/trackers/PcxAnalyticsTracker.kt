/*
 * Forwards analytics data from an IAnalyticsController to a tracker, using the config to decide
 * what gets through. init stores the controller and subscribes to global context, user events and
 * page views, but only for the types the config allows. Pause, resume and context-removal
 * subscriptions are made every time. Global context values are kept in contextData, while user
 * events and page views are filtered per component and passed to track. Every subscription is
 * added to the controller's disposableBag, so disposing that bag ends them all.
 */
package com.allelin.pcxcore.analytics.trackers

import android.app.Activity
import androidx.annotation.CallSuper
import com.allelin.pcxcore.analytics.components.IAnalyticsComponentConfig
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponentType
import com.allelin.pcxcore.analytics.controllers.IAnalyticsController
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.ConcurrentHashMap

/**
 * pcx Core analytics tracker class that handles subscribing to the [IAnalyticsController]
 * @param analyticsConfig config to determine what should be tracked or not
 */
open class PcxAnalyticsTracker(
    protected val analyticsConfig: IAnalyticsComponentConfig
) : IAnalyticsTracker {
    /**
     * Set only by init, so any subscribe method called before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsController: IAnalyticsController
    /**
     * Holds the current global context, keyed by each component's key value; entries are written
     * by subscribeToGlobalProperties and removed by subscribeToRemoveGlobalContext.
     */
    protected val contextData = ConcurrentHashMap<String, Any?>()

    /**
     * Initial method for the [PcxAnalyticsTracker]
     * @param activity
     * @param analyticsController
     */
    override fun init(activity: Activity, analyticsController: IAnalyticsController) {
        // Must be assigned before the subscribe calls below, because each of them reads the
        // controller.
        this.analyticsController = analyticsController

        // The config can switch off a whole component type, in which case its stream is never
        // subscribed; individual components are filtered again inside each subscribe method.
        if (shouldTrackComponentType(PcxAnalyticsComponentType.GlobalContext)) {
            subscribeToGlobalProperties()
        }
        if (shouldTrackComponentType(PcxAnalyticsComponentType.UserEvent)) {
            subscribeToUserEvents()
        }
        if (shouldTrackComponentType(PcxAnalyticsComponentType.PageView)) {
            subscribeToPageView()
        }
        // These three subscriptions do not depend on the config's component types.
        subscribeToPauseTracker()
        subscribeToResumeTracker(activity)
        subscribeToRemoveGlobalContext()
    }

    /**
     * Method to subscribe to all global context properties
     */
    @CallSuper
    protected open fun subscribeToGlobalProperties() {
        analyticsController?.globalContextPropertiesObservable?.filter {
            analyticsConfig.shouldTrackComponent(it)
        }?.doOnNext {
            // A later emission with the same key overwrites the earlier value.
            contextData[it.key.value] = it.value
        }
            ?.subscribe()
            ?.addTo(analyticsController!!.disposableBag)
    }

    /**
     * Method to subscribe to all user events
     */
    @CallSuper
    protected open fun subscribeToUserEvents() {
        analyticsController?.userEventsObservable?.filter {
            analyticsConfig.shouldTrackComponent(it)
        }?.doOnNext {
            track(it)
        }?.subscribe()
            ?.addTo(analyticsController!!.disposableBag)
    }

    /**
     * Method to subscribe to page views
     */
    @CallSuper
    protected open fun subscribeToPageView() {
        analyticsController?.pageViewObservable?.filter {
            analyticsConfig.shouldTrackComponent(it)
        }?.doOnNext {
            track(it)
        }
            ?.subscribe()
            ?.addTo(analyticsController!!.disposableBag)
    }

    fun subscribeToRemoveGlobalContext() {
        analyticsController?.removeGlobalContextObservable?.doOnNext {
            // Removing a key that is not present leaves the map unchanged.
            contextData.remove(it)
        }
            ?.subscribe()
            ?.addTo(analyticsController!!.disposableBag)
    }

    @CallSuper
    open fun subscribeToPauseTracker() {
    }

    @CallSuper
    open fun subscribeToResumeTracker(activity: Activity) {
    }

    /**
     * Does nothing in this class; subclasses override it to send the filtered events and page
     * views.
     */
    override fun track(component: PcxAnalyticsComponent) {
    }

    @CallSuper
    protected open fun shouldTrackComponentType(componentType: PcxAnalyticsComponentType): Boolean {
        // Subclasses can override this to narrow the set of tracked types, but the annotation
        // requires them to call super.
        return analyticsConfig.shouldTrackComponentType(componentType)
    }

    // Setters are no-ops; the values always come from the config
    var userEvents: Array<out IAnalyticsKey>
        get() = analyticsConfig.userEvents ?: arrayOf()
        set(value) {}

    /**
     * When the config returns null, this yields an empty array instead.
     */
    var globalProperties: Array<out IAnalyticsKey>
        get() = analyticsConfig.globalContextProperties ?: arrayOf()
        set(value) {}

    var pageViews: Array<out IAnalyticsKey>
        get() = analyticsConfig.pageViews ?: arrayOf()
        set(value) {}
}
