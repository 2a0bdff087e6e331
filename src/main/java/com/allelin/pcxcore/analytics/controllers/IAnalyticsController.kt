package com.allelin.pcxcore.analytics.controllers

import android.app.Activity

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent.GlobalContextProperty
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent.PageView
import com.allelin.pcxcore.analytics.trackers.IAnalyticsTracker

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Interface for analytics controllers
 */
interface IAnalyticsController {

    /**
     * Observe global context properties being sent
     *
     * @see GlobalContextProperty
     */
    val globalContextPropertiesObservable: Observable<GlobalContextProperty>

    /**
     * Observe user events being sent.
     *
     * Triggered when a tracker sends a user view or action
     */
    val userEventsObservable: Observable<PcxAnalyticsComponent>

    /**
     * Observe when a pageview event happens
     */
    val pageViewObservable: Observable<PageView>

    /**
     * Observe when analytics is resumed
     */
    val resumeAnalyticsObservable: Observable<Unit>

    /**
     * Observe when analytics gets paused
     */
    val pauseAnalyticsObservable: Observable<Unit>

    /**
     * Observe any request to remove a global context property
     */
    val removeGlobalContextObservable: Observable<String>

    /**
     * Composite disposable bag
     */
    val disposableBag: CompositeDisposable

    /**
     * Add a tracker to the controller
     *
     * @param activity - activity context
     * @param tracker - tracker to be added
     */
    fun addAnalyticsTracker(activity: Activity, tracker: IAnalyticsTracker)

    /**
     * Clear the disposable bag
     */
    fun clearDisposables()

    /**
     * Pause analytics
     */
    fun pauseAnalytics()

    /**
     * Resume analytics
     */
    fun resumeAnalytics(activity: Activity)

    /**
     * Sends a signal to remove a global context property to all trackers
     * @param key: String, key of the global context property
     */
    fun removeGlobalContext(key: String)

    /**
     * Track a global context property, a page view or a user event
     */
    fun track(component: PcxAnalyticsComponent)

}
