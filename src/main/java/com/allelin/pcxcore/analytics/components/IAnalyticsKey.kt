package com.allelin.pcxcore.analytics.components

/**
 * A key sent to the analytics trackers under its string value.
 */
interface IAnalyticsKey {
    val value: String
}
