/*
 * Returns the news entry stream straight from the injected service, unchanged.
 */
package com.allelin.newsandupdatesdomain

import io.reactivex.Observable

class NewsAndUpdatesRepository(val service: INewsAndUpdatesService) {

    fun newsEntries(): Observable<List<NewsEntry>> = service.getNewsEntries()

}
