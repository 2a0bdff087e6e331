/*
 * Retrofit interface for product data under a base site. It covers paged search, deals and flyer
 * listings, details and recommendations by article number, lookup by UPC, type-ahead suggestions,
 * and home products loaded from a full URL.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.ProductTypeAheadSearchResponse;
import com.allelin.common.api.models.home.HomeProductsResult;
import com.allelin.common.api.models.product.ProductDetails;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.api.models.product.RecommendedProductsResult;
import com.allelin.common.api.models.product.SearchProduct;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ProductService {

    /**
     * The base site goes into the path. Sort and filter strings are sent as given, and page and
     * pageSize select the result page.
     */
    @GET("ecommerce/v2/{baseSiteId}/products/search")
    Observable<ProductSearchResults> search(
        @Path("baseSiteId") String baseStoreUid,
        @Query("q") String search,
        @Query("sort") String sort,
        @Query("filters") String facets,
        @Query("page") int pageNumber,
        @Query("pageSize") int pageSize
    );

    @GET("ecommerce/v2/{baseSiteId}/products/{articleNumber}")
    Maybe<ProductDetails> getProductDetails(
        @Path("baseSiteId") String baseStoreUid,
        @Path("articleNumber") String articleNumber
   );

    @GET("ecommerce/v2/{baseSiteId}/products/{articleNumber}/recommendations")
    Maybe<RecommendedProductsResult> getRecommendedProducts(
        @Path("baseSiteId") String baseStoreUid,
        @Path("articleNumber") String articleNumber
    );

    @GET("ecommerce/v2/{baseSiteId}/products/scan/{productUPC}")
    Observable<SearchProduct> getProductByUPC(
        @Path("baseSiteId") String baseStoreUid,
        @Path("productUPC") String productUPC
    );
    
    @GET("ecommerce/v2/{baseSiteId}/products/search/typeahead")
    Observable<ProductTypeAheadSearchResponse> getTypeAhead(
        @Path("baseSiteId") String baseStoreUid,
        @Query("q") String search
    );

    /**
     * The fixed type=DEALS parameter in the path is combined with the sort, filters and paging
     * query parameters added below.
     */
    @GET("ecommerce/v2/{baseSiteId}/products?type=DEALS")
    Observable<ProductSearchResults> getDeals(
        @Path("baseSiteId") String baseSiteId,
        @Query("sort") String sort,
        @Query("filters") String filters,
        @Query("page") int pageNumber,
        @Query("pageSize") int pageSize
    );

    @GET("ecommerce/v2/{baseSiteId}/products?type=FLYER")
    Observable<ProductSearchResults> getFlyerProducts(
        @Path("baseSiteId") String baseSiteId,
        @Query("sort") String sort,
        @Query("filters") String filters,
        @Query("page") int pageNumber,
        @Query("pageSize") int pageSize
    );

    @GET
    Observable<HomeProductsResult> getHomeProducts(@Url String url);
}
