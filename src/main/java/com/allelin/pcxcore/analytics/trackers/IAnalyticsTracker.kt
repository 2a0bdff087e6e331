package com.allelin.pcxcore.analytics.trackers

import android.app.Activity

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.IAnalyticsController

/**
 * Each analytics backend implements this interface. init must run before track so the backend's
 * SDK is ready.
 */
interface IAnalyticsTracker {
    /**
     * Initializes the tracker for the given activity and controller.
     * Any configuration needed to set up a tracker's SDK should be performed here.
     */
    fun init(activity: Activity, analyticsController: IAnalyticsController)

    /**
     * Tracks the given component according to the tracker's implementation.
     */
    fun track(component: PcxAnalyticsComponent)

}
