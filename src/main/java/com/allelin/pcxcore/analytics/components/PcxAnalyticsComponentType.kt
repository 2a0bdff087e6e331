/*
 * Component categories that a config accepts or rejects through shouldTrackComponentType.
 */
package com.allelin.pcxcore.analytics.components

enum class PcxAnalyticsComponentType {
    GlobalContext,
    UserEvent,
    PageView
}
