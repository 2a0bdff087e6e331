/*
 * Supplies analytics key strings: entries without an explicit key report their lowercased name, so
 * StoreID gives "storeid" while StoreRanking keeps "storeRanking".
 */
package com.allelin.cnc.feature.timeslot

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class TimeslotSuggestionAnalyticKeys(private val key: String? = null) : IAnalyticsKey {
    StoreID,
    Timeslot,
    StoreRanking("storeRanking");

    override val value: String get() {
        return if (key.isNullOrBlank()) {
            name.toLowerCase()
        } else {
            key
        }
    }
}
