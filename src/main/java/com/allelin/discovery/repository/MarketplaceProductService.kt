package com.allelin.discovery.repository

import io.reactivex.Observable

/**
 * Only getProduct, getOffer and getOffers are used by the repository; the other methods are
 * reached directly.
 */
interface MarketplaceProductService {

    fun getProduct(productId: String): Observable<MarketplaceProduct>

    /**
     * Takes the ids as a single String rather than a list, unlike getOffers.
     */
    fun getProductsList(productIdList: String): Observable<List<MarketplaceProduct>>

    fun getProductSuggestions(query: String): Observable<List<TypeAhead>>

    /**
     * Defaults ask for ten results from page 0 with promotions included; empty strings leave the
     * other filters unset.
     */
    fun getProducts(query: String, sort: String = "", pageSize: Int = 10, pageNumber: Int = 0, category: String = "", brands: String = "", sellers: String = "", priceRanges: String = "", promotions: Boolean = true, occasion: String = "", collection: String = ""): Observable<MarketplaceSearchResponse>

    fun getOffer(offerId: String): Observable<MarketplaceOffer>

    fun getOffers(offerIdList: List<String>): Observable<List<MarketplaceOffer>>

    /**
     * calculatePoints will retrieve calculation info for a cart item
     * @param cartItemBody: The cart item body details used to calculate
     */
    fun calculatePoints(cartItemBody: CartItemBody): Observable<CartItem>
}
