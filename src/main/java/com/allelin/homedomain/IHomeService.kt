/*
 * Contract for fetching the home model as an RxJava Observable stream.
 */
package com.allelin.homedomain

import io.reactivex.Observable

interface IHomeService {
    fun getHomeModel() : Observable<HomeModel>
}
