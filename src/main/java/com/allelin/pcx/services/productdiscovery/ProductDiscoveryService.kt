package com.allelin.pcx.services.productdiscovery

import com.allelin.discovery.repository.CartItem
import com.allelin.discovery.repository.CartItemBody
import com.allelin.discovery.repository.MarketplaceOffer
import com.allelin.discovery.repository.MarketplaceProduct
import com.allelin.discovery.repository.MarketplaceProductService
import com.allelin.discovery.repository.MarketplaceSearchResponse
import com.allelin.discovery.repository.TypeAhead
import io.reactivex.Observable
import retrofit2.Retrofit

class ProductDiscoveryService(private val bannerAccessor: BannerAccessor, retrofit: Retrofit) : MarketplaceProductService {

    /**
     * The API implementation is generated once per service instance, using the base URL and
     * converters of the injected Retrofit.
     */
    private val service: ProductDiscoveryApiService = retrofit.create(ProductDiscoveryApiService::class.java)

    override fun getProduct(productId: String): Observable<MarketplaceProduct> {
        return service.getProduct(productId).map { it.toDomain() }.toObservable()
    }

    override fun getOffers(offerIdList: List<String>): Observable<List<MarketplaceOffer>> {
        // Ids are joined with a comma and a space, so ["a", "b"] is sent as "a, b".
        return service.getOffers(offerIdList.joinToString(", ")).map { it.map { it.toDomain() } }.toObservable()
    }

    override fun getOffer(offerId: String): Observable<MarketplaceOffer> {
        return service.getOffer(offerId).map { it.toDomain() }.toObservable()
    }

    override fun getProductsList(productIdList: String): Observable<List<MarketplaceProduct>> {
        // The id list string is forwarded unchanged, and the banner identifier is read fresh on
        // every call.
        return service.getProductsListByBanner(productIdList, bannerAccessor.bannerIdentifier).map { it.map { it.toDomain() } }.toObservable()
    }

    override fun getProducts(
        query: String,
        sort: String,
        pageSize: Int,
        pageNumber: Int,
        category: String,
        brands: String,
        sellers: String,
        priceRanges: String,
        promotions: Boolean,
        occasion: String,
        collection: String
    ): Observable<MarketplaceSearchResponse> {
        // The sort string becomes an enum value: "price-desc" gives priceDesc, and any
        // unrecognised value such as "relevance" falls back to titleDesc. The receiver priceAsc
        // has no effect on the result.
        return service.getProductsByBanner(
            bannerAccessor.bannerIdentifier,
            query,
            ProductSortType.priceAsc.from(sort),
            pageSize,
            pageNumber,
            category,
            brands,
            sellers,
            priceRanges,
            promotions,
            occasion,
            collection
        ).map { it.toDomain() }.toObservable()
    }

    override fun getProductSuggestions(query: String): Observable<List<TypeAhead>> {
        // Each typeahead result keeps only its suggestion, category name and category id.
        return service.getProductSuggestions(query)
            .map { it.map { TypeAhead(it.suggestion, categoryName = it.categoryName, categoryId = it.categoryId) } }
            .toObservable()
    }

    // Points are not requested from the API here; the stream completes without items.
    override fun calculatePoints(cartItemBody: CartItemBody): Observable<CartItem> {
        return Observable.empty()
    }
}
