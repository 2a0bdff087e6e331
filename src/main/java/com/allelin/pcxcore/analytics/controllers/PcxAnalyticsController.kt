/*
 * Routes analytics components to trackers through hot RxJava streams. Each tracker gets this
 * controller in its init call and subscribes to the exposed observables. Page views are delegated
 * to the page view controller's stream, while global context properties, user events, pause,
 * resume and key removals each go through their own subject. Because these are publish subjects,
 * only subscribers present at emission time receive a value, and nothing is replayed.
 */
package com.allelin.pcxcore.analytics.controllers

import android.app.Activity

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent.GlobalContextProperty
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent.PageView
import com.allelin.pcxcore.analytics.trackers.IAnalyticsTracker

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Analytics controller to manage all analytics tracking
 *
 * @param pageViewAnalyticsController - @see [PcxPageViewAnalyticsController]
 */
open class PcxAnalyticsController(
        private val pageViewAnalyticsController: PcxPageViewAnalyticsController
) : IAnalyticsController {

    /**
     * Backing fields
     */
    private val globalContextSubject = PublishSubject.create<GlobalContextProperty>()
    private val userEventSubject = PublishSubject.create<PcxAnalyticsComponent>()
    private val pauseAnalyticsSubject = PublishSubject.create<Unit>()
    private val resumeAnalyticsSubject = PublishSubject.create<Unit>()
    private val removeGlobalContextSubject = PublishSubject.create<String>()

    /**
     * Interface implementations
     */
    override val disposableBag: CompositeDisposable = CompositeDisposable()
    /**
     * hide() exposes each subject as a plain observable, so subscribers cannot cast it back and
     * emit values themselves.
     */
    override val globalContextPropertiesObservable: Observable<GlobalContextProperty> = globalContextSubject.hide()
    override val userEventsObservable: Observable<PcxAnalyticsComponent> = userEventSubject.hide()
    override val pageViewObservable: Observable<PageView> = pageViewAnalyticsController.pageViewObservable
    override val resumeAnalyticsObservable: Observable<Unit> = resumeAnalyticsSubject.hide()
    override val pauseAnalyticsObservable: Observable<Unit> = pauseAnalyticsSubject.hide()
    override val removeGlobalContextObservable: Observable<String> = removeGlobalContextSubject.hide()

    /**
     * Public functions
     */
    override fun addAnalyticsTracker(activity: Activity, tracker: IAnalyticsTracker) {
        // The tracker receives this controller so it can subscribe to the streams above; emissions
        // before that subscription are lost to it.
        tracker.init(activity, this)
    }

    override fun pauseAnalytics() {
        pauseAnalyticsSubject.onNext(Unit)
    }

    override fun resumeAnalytics(activity: Activity) {
        resumeAnalyticsSubject.onNext(Unit)
    }

    override fun removeGlobalContext(key: String) {
        removeGlobalContextSubject.onNext(key)
    }

    /**
     * Any component that is neither a global context property nor a page view falls through to the
     * user event stream.
     */
    override fun track(component: PcxAnalyticsComponent) {
        when (component) {
            is GlobalContextProperty -> globalContextSubject.onNext(component)
            is PageView -> pageViewAnalyticsController.trackPageView(component)
            else -> userEventSubject.onNext(component)
        }
    }

    /**
     * clear() disposes the held subscriptions but leaves the bag usable for new ones.
     */
    override fun clearDisposables() {
        disposableBag.clear()
    }
}
