/*
 * Supplies RxJava streams of the current banner id, which may be null, and a banner flag.
 */
package com.allelin.pcxfulfillment.viewmodel

import io.reactivex.Observable

interface IFulfillmentBannerDataSource {
    fun getCurrentBannerId(): Observable<String?>
    fun getIsCurrentBannerInstacartEnabled(): Observable<Boolean>
}
