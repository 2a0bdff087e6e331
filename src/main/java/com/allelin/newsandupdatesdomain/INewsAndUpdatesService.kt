package com.allelin.newsandupdatesdomain

import io.reactivex.Observable

/**
 * Source of the news and updates entries.
 */
interface INewsAndUpdatesService {
    fun getNewsEntries(): Observable<List<NewsEntry>>
}
