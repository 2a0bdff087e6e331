/*
 * Home repository that passes each home model request straight through to the injected service.
 */
package com.allelin.homedomain

import io.reactivex.Observable

class HomeRepository(val service: IHomeService) {

    fun homeModel(): Observable<HomeModel> {
        return service.getHomeModel()
    }

}
