/*
 * Converts Contentful responses into domain objects. A news entry keeps its fields in order, has
 * its date string parsed and its restrictions converted, and gets null as its seventh argument.
 */
@file:JvmName("NewsAndUpdatesServiceKt")

package com.allelin.contentful.newsandupdates

import com.allelin.newsandupdatesdomain.BannerRestriction
import com.allelin.newsandupdatesdomain.NewsEntry
import java.text.ParseException
import java.text.SimpleDateFormat

@Throws(ParseException::class)
fun NewsEntryResponse.toNewsEntry(): NewsEntry {
    return NewsEntry(
        id,
        headline,
        display,
        body,
        urlRedirect,
        SimpleDateFormat(NewsAndUpdatesService.ISO_8601_TIME_ZONE).parse(dateSource),
        null,
        restrictionsList?.map { it.toBannerEntries() }
    )
}

fun BannerRestrictionResponse.toBannerEntries(): BannerRestriction {
    return BannerRestriction(
        banner,
        title,
        value
    )
}
