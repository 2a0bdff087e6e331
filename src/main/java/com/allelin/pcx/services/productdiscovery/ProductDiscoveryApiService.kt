/*
 * Declares the Retrofit HTTP endpoints for marketplace discovery: loyalty points, categories,
 * single products, typeahead, plain and banner-scoped product searches and lists, and offers.
 * ProductDiscoveryService builds an implementation with Retrofit.create and maps each response to
 * a domain type. Every call returns an RxJava Maybe and sends an Orchestration: true header.
 */
package com.allelin.pcx.services.productdiscovery

import io.reactivex.Maybe
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ProductDiscoveryApiService {
    /**
     * The cart request is sent as the request body, serialized by the converter the Retrofit
     * instance was built with.
     */
    @Headers("Orchestration: true")
    @POST("marketplace/v1\u200B/loyalty\u200B/points")
    fun calculatePoints(@Body cartItemRequest: CartItemRequest): Maybe<CartItemResponse>

    @GET("marketplace/v1/categories")
    @Headers("Orchestration: true")
    fun getCategories(@Query("withCount") withCount: Boolean): Maybe<List<CategoryResponse>>

    @GET("marketplace/v1/products/{productId}")
    @Headers("Orchestration: true")
    fun getProduct(@Path("productId") productId: String): Maybe<MarketplaceProductResponse>

    @GET("marketplace/v1/products\u200B/typeahead")
    @Headers("Orchestration: true")
    fun getProductSuggestions(@Query("query") query: String): Maybe<List<TypeAheadResult>>

    /**
     * Retrofit fills path placeholders by name, so the parameter order (product before banner)
     * need not match the URL order.
     */
    @GET("marketplace/v1/banners/{bannerId}/products/{productId}")
    @Headers("Orchestration: true")
    fun getProductByBanner(@Path("productId") productId: String, @Path("bannerId") bannerId: String): Maybe<MarketplaceProductResponse>

    /**
     * The sort enum reaches the query string through its toString, so priceAsc is sent as
     * price-asc; all filter parameters are non-null, so each is sent even when empty.
     */
    @GET("marketplace/v1/banners/{bannerId}/products")
    @Headers("Orchestration: true")
    fun getProductsByBanner(
        @Path("bannerId") bannerId: String,
        @Query("query") query: String,
        @Query("sort") sort: ProductSortType,
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("filter.category") category: String,
        @Query("filter.brands") brands: String,
        @Query("filter.sellers") sellers: String,
        @Query("filter.priceRanges") priceRanges: String,
        @Query("filter.promotions") promotions: Boolean,
        @Query("filter.occasion") occasion: String,
        @Query("filter.collection") collection: String
    ): Maybe<SearchResponse>

    /**
     * productIdList goes out as a single query value, exactly as the caller formatted it.
     */
    @GET("marketplace/v1/banners/{bannerId}/products/productList")
    @Headers("Orchestration: true")
    fun getProductsListByBanner(@Query("productIdList") productIdList: String, @Path("bannerId") bannerId: String): Maybe<List<MarketplaceProductResponse>>

    /**
     * Takes the same query parameters as getProductsByBanner, without the banner path segment.
     */
    @GET("\u200B/marketplace/v1/products")
    @Headers("Orchestration: true")
    fun getProducts(
        @Query("query") query: String,
        @Query("sort") sort: ProductSortType,
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("filter.category") category: String,
        @Query("filter.brands") brands: String,
        @Query("filter.sellers") sellers: String,
        @Query("filter.priceRanges") priceRanges: String,
        @Query("filter.promotions") promotions: Boolean,
        @Query("filter.occasion") occasion: String,
        @Query("filter.collection") collection: String
    ): Maybe<SearchResponse>

    @GET("\u200B/marketplace/v1/products/productList")
    @Headers("Orchestration: true")
    fun getProductsList(@Query("productIdList") productIdList: String): Maybe<List<MarketplaceProductResponse>>

    @GET("\u200B/marketplace/v1/offers/{offerId}")
    @Headers("Orchestration: true")
    fun getOffer(@Path("offerId") offerId: String): Maybe<OfferWithVariantResponse>

    /**
     * encoded = true makes Retrofit insert offerIdList as already URL-encoded instead of escaping
     * it, so the separators in the joined list are passed through unchanged.
     */
    @GET("marketplace/v1/offers")
    @Headers("Orchestration: true")
    fun getOffers(@Query("offerIdList", encoded = true) offerIdList: String): Maybe<List<OfferWithVariantResponse>>
}
