package com.allelin.newsandupdates

import com.allelin.newsandupdatesdomain.NewsEntry
import io.reactivex.Observable

/**
 * The news list screen as its view model sees it: the entries the user opens.
 */
interface INewsAndUpdatesViewController {
    val newsEntryClicked: Observable<NewsEntry>
}
