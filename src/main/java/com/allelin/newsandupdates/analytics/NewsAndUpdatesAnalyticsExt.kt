/*
 * Builds analytics events for the news list and for a single entry. The list event packs every
 * NewsEntry into a comma-joined products string. Each piece holds the entry id, four semicolons,
 * the entry's 1-based list position, and the cleaned headline and date. If that string is empty,
 * the no-updates event is chosen instead.
 */
package com.allelin.newsandupdates.analytics

import com.allelin.newsandupdatesdomain.NewsEntry
import com.allelin.newsandupdatesdomain.NewsListModel
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

fun List<NewsListModel>.getAnalyticsComponent(): PcxAnalyticsComponent {
    val dictionary = hashMapOf<IAnalyticsKey, Any?>()

    val updates = getAnalyticsData()

    return if (updates.isNotEmpty()) {
        dictionary[NewsAndUpdatesAnalyticsKey.Products] = updates
        dictionary[NewsAndUpdatesAnalyticsKey.Events] = "event9"
        PcxAnalyticsComponent.UserEvent(
            key = NewsAndUpdatesAnalyticsUserEvent.AllUpdates,
            params = dictionary
        )
    } else {
        // With no entries, the event carries an empty parameter map.
        PcxAnalyticsComponent.UserEvent(
            key = NewsAndUpdatesAnalyticsUserEvent.NoUpdates,
            params = dictionary
        )
    }
}

fun List<NewsListModel>.getAnalyticsData(): String {
    val data = mutableListOf<String>()
    var index = 0
    forEachIndexed { i, item ->
        when(item) {
            is NewsEntry -> {
                // i counts every row, not just entries. For example, with [NewsLoading, NewsEntry
                // id 7], the single piece starts "news-update;7;;;;eVar16=2|".
                index = i + 1
                data.add(
                    item.getAnalyticsEntryId() +
                        ";;;;" +
                        "eVar16=" +
                        index +
                        "|" +
                        item.getAnalyticsHeadlineAndDate())
            }
            // Loading and empty rows carry no entry data.
            else -> {}
        }
    }

    return data.joinToString(",")
}

fun NewsEntry.getAnalyticsComponent(): PcxAnalyticsComponent {
    val dictionary = hashMapOf<IAnalyticsKey, Any?>()
    dictionary[NewsAndUpdatesAnalyticsKey.Products] =
            getAnalyticsEntryId() +
            ";;;;" +
            getAnalyticsHeadlineAndDate()
    dictionary[NewsAndUpdatesAnalyticsKey.Events] = "event12"

    return PcxAnalyticsComponent.UserEvent(
        key = NewsAndUpdatesAnalyticsUserEvent.Details,
        params = dictionary
    )
}

/**
 * Pipes, commas and semicolons are stripped from the headline because those characters separate
 * fields and entries in the products string.
 */
fun NewsEntry.getAnalyticsHeadlineAndDate(): String =
    "eVar119=" +
    headline
        ?.replace("|", "")
        ?.replace(",", "")
        ?.replace(";", "") +
    ":" +
    dateString +
    ")"

fun NewsEntry.getAnalyticsEntryId(): String = "news-update" + ";" + id
