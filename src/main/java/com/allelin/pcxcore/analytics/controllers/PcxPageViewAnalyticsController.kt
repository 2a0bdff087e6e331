package com.allelin.pcxcore.analytics.controllers

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent.PageView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Controller to hold pageview tracking for a view
 */
class PcxPageViewAnalyticsController {

    /**
     * Emits only to current subscribers and holds no last value.
     */
    private val pageViewSubject = PublishSubject.create<PageView>()

    val pageViewObservable: Observable<PageView> = pageViewSubject.hide()

    /**
     * send out signal for pageviews
     */
    fun trackPageView(event: PageView) {
        // Page views sent before any subscriber exists are dropped.
        pageViewSubject.onNext(event)
    }
}
