package com.allelin.cnc.viewmodel

import android.text.TextUtils

import com.allelin.analytics.Analytics
import com.allelin.cnc.analytics.SearchResultPlpAnalyticsPageView
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function4

class SearchResultPlpViewModelTrackMaxSearchInlinedWithLatestFromPageViewClosure : Function4<Int, String, String, String, PcxAnalyticsComponent.PageView> {
    override fun apply(resultCount: Int, filterString: String, sortString: String, searchTerm: String): PcxAnalyticsComponent.PageView {
        return PcxAnalyticsComponent.PageView(
            SearchResultPlpAnalyticsPageView.SearchResultPlpAnalytics, hashMapOf<IAnalyticsKey, Any?>(
                Analytics.TempKey.SEARCH_SUCCESS to (resultCount > 0),
                Analytics.TempKey.SEARCH_FAILURE to (resultCount <= 0)
            ).apply {
                // Filter and sort data points are only sent when set
                if (!TextUtils.isEmpty(filterString)) {
                    put(Analytics.TempKey.FILTER_TYPE, filterString)
                    put(Analytics.TempKey.FILTER_RESULTS_COUNT, resultCount)
                }
                if (!TextUtils.isEmpty(sortString)) {
                    put(Analytics.TempKey.SORT_TYPE, sortString)
                }
                // The search term is always sent, even when empty.
                put(Analytics.TempKey.SEARCH_TERM, searchTerm)
            }, true
        )
    }
}
