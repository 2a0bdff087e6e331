package com.allelin.cnc.viewmodel

import android.text.TextUtils

import com.allelin.analytics.Analytics
import com.allelin.cnc.analytics.SearchResultPlpAnalyticsPageView
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function4

class SearchResultPlpViewModelTrackMaxSearchInlinedWithLatestFromPageViewClosure : Function4<Int, String, String, String, PcxAnalyticsComponent.PageView> {
    override fun apply(t1: Int, t2: String, t3: String, t4: String): PcxAnalyticsComponent.PageView {
        return PcxAnalyticsComponent.PageView(
            SearchResultPlpAnalyticsPageView.SearchResultPlpAnalytics, hashMapOf<IAnalyticsKey, Any?>(
                Analytics.TempKey.SEARCH_SUCCESS to (t1 > 0),
                Analytics.TempKey.SEARCH_FAILURE to (t1 <= 0)
            ).apply {
                // Filter and sort data points are only sent when set
                if (!TextUtils.isEmpty(t2)) {
                    put(Analytics.TempKey.FILTER_TYPE, t2)
                    put(Analytics.TempKey.FILTER_RESULTS_COUNT, t1)
                }
                if (!TextUtils.isEmpty(t3)) {
                    put(Analytics.TempKey.SORT_TYPE, t3)
                }
                // The search term is always sent, even when empty.
                put(Analytics.TempKey.SEARCH_TERM, t4)
            }, true
        )
    }
}
