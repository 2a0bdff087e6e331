package com.allelin.pcxcore.analytics.controllers

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

/**
 * Page view keys, sent under the same names as the matching global keys.
 */
enum class PageViewKey(override val value: String) : IAnalyticsKey {
    ScreenName("screenName")
}
