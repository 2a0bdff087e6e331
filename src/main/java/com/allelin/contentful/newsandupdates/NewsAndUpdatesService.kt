/*
 * Fetches news entries from Contentful. For each client the observable emits, it queries every
 * entry of content type newsEntry, maps each to NewsEntryResponse, and converts the list to domain
 * NewsEntry objects.
 */
package com.allelin.contentful.newsandupdates

import com.contentful.java.cda.CDAClient
import com.allelin.newsandupdatesdomain.INewsAndUpdatesService
import com.allelin.newsandupdatesdomain.NewsEntry
import io.reactivex.Observable

class NewsAndUpdatesService(private val client: Observable<CDAClient>) : INewsAndUpdatesService {

    override fun getNewsEntries(): Observable<List<NewsEntry>> {
        // flatMap runs a new query for each client emitted, so several emitted clients give
        // several result lists.
        return client.flatMap {
            it.observeAndTransform(NewsEntryResponse::class.java)
                    .where("content_type", "newsEntry")
                    .all()
                    .map { entries ->
                        entries.map { currentEntry ->
                            currentEntry.toNewsEntry()
                        }
                    }
                    .toObservable()
        }
    }

    companion object {
        /**
         * Minute-precision timestamp with an ISO offset such as Z or +01:00, used by toNewsEntry
         * to parse dates.
         */
        val ISO_8601_TIME_ZONE = "yyyy-MM-dd'T'HH:mmXXX"
    }
}
