/*
 * Declares one Retrofit call that pages through a category's products with sorting and filters,
 * returning ProductSearchResults as an Observable.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.product.ProductSearchResults;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryService {

    /**
     * page and pageSize are primitive ints, so they are always sent; a null sort or filters string
     * is left out of the query.
     */
    @GET("ecommerce/v2/{baseSiteId}/categories/{categoryId}/products")
    Observable<ProductSearchResults> search(@Path("baseSiteId") String baseSiteId,
                                            @Path("categoryId") String categoryId,
                                            @Query("sort") String sortField,
                                            @Query("filters") String attributes,
                                            @Query("page") int page,
                                            @Query("pageSize") int pageSize);

}
