/*
 * Retrofit interface for quick-shop data by base site: past orders and their products, paged
 * regular and occasional products, and aisles with their products.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.QuickShopSearchResult;
import com.allelin.common.api.models.quickshop.PastOrdersResponse;
import com.allelin.quickshop.models.QuickShopAisleResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuickShopService {
    /**
     * A path starting with a slash resolves from the host root, while the paths below without one
     * resolve relative to the base URL's path.
     */
    @GET("/ecommerce/v2/{baseSiteId}/quickshop/past-orders")
    Observable<PastOrdersResponse> getPastOrders(@Path("baseSiteId") String baseSiteId);

    @GET("/ecommerce/v2/{baseSiteId}/quickshop/past-orders/{orderNumber}/products")
    Observable<PastOrdersResponse> getProductsForPastOrder(@Path("baseSiteId") String baseSiteId,
                                                         @Path("orderNumber") String orderNumber);

    @GET("ecommerce/v2/{baseSiteId}/quickshop/regulars/products")
    Observable<QuickShopSearchResult> getRegulars(@Path("baseSiteId") String baseSiteId,
                                                  @Query("page") int page,
                                                  @Query("pageSize") int pageSize);

    @GET("ecommerce/v2/{baseSiteId}/quickshop/occasionals/products")
    Observable<QuickShopSearchResult> getOccasionals(@Path("baseSiteId") String baseSiteId,
                                                     @Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    @GET("ecommerce/v2/{baseSiteId}/quickshop/aisles")
    Observable<QuickShopAisleResponse> getAisles(@Path("baseSiteId") String baseSiteId);

    /**
     * Only the page number is sent for aisle products. Unlike the regulars and occasionals calls,
     * no pageSize is passed.
     */
    @GET("ecommerce/v2/{baseSiteId}/quickshop/aisles/{categoryCode}/products")
    Observable<QuickShopSearchResult> getAisleProducts(@Path("baseSiteId") String baseSiteId,
                                                       @Path("categoryCode") String categoryCode,
                                                       @Query("page") int page);
}
