/*
 * getHomeModel emits one default HomeModel at once and never subscribes to the injected client
 * observable.
 */
package com.allelin.contentful.home

import com.contentful.java.cda.CDAClient
import com.allelin.homedomain.HomeModel
import com.allelin.homedomain.IHomeService
import io.reactivex.Observable

class HomeService(private val client: Observable<CDAClient>) : IHomeService {

    override fun getHomeModel(): Observable<HomeModel> = Observable.just(HomeModel())

}
