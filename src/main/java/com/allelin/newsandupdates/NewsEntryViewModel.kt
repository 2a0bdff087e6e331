/*
 * Wraps one entry's headline, date and body as single-item observables, each emitting the value
 * captured at construction.
 */
package com.allelin.newsandupdates

import com.allelin.newsandupdatesdomain.NewsEntry
import io.reactivex.Observable

class NewsEntryViewModel(newsEntry: NewsEntry) {

    val title: Observable<String> = Observable.just(newsEntry.headline)
    val date: Observable<String> = Observable.just(newsEntry.dateString)
    val body: Observable<String> = Observable.just(newsEntry.body)
}
