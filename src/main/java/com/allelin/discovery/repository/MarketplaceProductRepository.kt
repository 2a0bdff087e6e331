package com.allelin.discovery.repository

import io.reactivex.Observable

/**
 * default implementation of IMarketplaceProductRepository
 */
class MarketplaceProductRepository(private val service: MarketplaceProductService) : IMarketplaceProductRepository {

    /**
     * get product
     * @param productId: id of the product to retrieve
     */
    override fun getProduct(productId: String): Observable<MarketplaceProduct> {
        // Passes the id straight through, so the result, its errors and its threading all come
        // from the service.
        return this.service.getProduct(productId)
    }

    /**
     * get offers
     * @param offerIdList: list of offer ids
     */
    override fun getOffers(offerIdList: List<String>): Observable<List<MarketplaceOffer>> {
        // The whole id list goes to the service in one call; an empty list is not checked here.
        return this.service.getOffers(offerIdList)
    }

    /**
     * get offer
     * @param offerId: single offer id
     */
    override fun getOffer(offerId: String): Observable<MarketplaceOffer> {
        return this.service.getOffer(offerId)
    }
}
