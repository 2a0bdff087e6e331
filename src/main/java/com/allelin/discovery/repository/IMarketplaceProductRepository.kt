/*
 * Declares RxJava lookups for marketplace offers and products by id, each result delivered through
 * an Observable.
 */
package com.allelin.discovery.repository

import io.reactivex.Observable

interface IMarketplaceProductRepository {
    fun getOffer(offerId: String): Observable<MarketplaceOffer>
    fun getOffers(offerIdList: List<String>): Observable<List<MarketplaceOffer>>
    fun getProduct(productId: String): Observable<MarketplaceProduct>
}
