/*
 * Data source contract that supplies aisle responses and error flags as streams, product tiles for
 * a category code, and a loadMore trigger.
 */
package com.allelin.quickshop.viewmodels

import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.quickshop.models.QuickShopAisleResponse
import io.reactivex.Observable

interface IQuickShopRepository {

    fun getAislesAsObservable(): Observable<QuickShopAisleResponse>
    fun isErrorAsObservable(): Observable<Boolean>
    fun loadMore()

  fun aisleProductsAsObservable(categoryCode: String):Observable<List<PcxProductTileModel>>


}
