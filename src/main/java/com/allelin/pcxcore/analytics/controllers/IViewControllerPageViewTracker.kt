package com.allelin.pcxcore.analytics.controllers

import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import io.reactivex.Observable

/**
 * A view controller whose page views are tracked under the keys it emits.
 */
interface IViewControllerPageViewTracker {
    fun getPageViewKeyObservable(): Observable<IAnalyticsKey>
}
