/*
 * Holds one news item with its body, redirect link, date as both Date and string, and banner
 * restrictions; as a NewsListModel it can share a list with the loading and empty markers.
 */
package com.allelin.newsandupdatesdomain

import java.util.Date

data class NewsEntry(
    var id: String?,
    var headline: String?,
    var display: Boolean?,
    var body: String?,
    var urlRedirect: String?,
    var date: Date?,
    var dateString: String?,
    var restrictionsList: List<BannerRestriction>?
) : NewsListModel()
