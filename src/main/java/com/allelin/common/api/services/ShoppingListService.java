/*
 * Declares the Retrofit endpoints for shopping lists, each scoped by a base site id path segment
 * and returned as an Observable of the parsed reply. Lists can be fetched in bulk or by id,
 * created from a request body, given products, and have products removed one at a time.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.CreateShoppingListRequest;
import com.allelin.common.api.models.shoppingList.ShoppingListProductsBody;
import com.allelin.common.api.models.shoppingList.ShoppingListResponse;
import com.allelin.common.api.models.shoppingList.ShoppingListsResponse;
import com.allelin.common.db.entity.ShoppingList;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ShoppingListService {
    @GET("ecommerce/v2/{baseSiteId}/lists")
    Observable<ShoppingListsResponse> getShoppingLists(@Path("baseSiteId") String baseSiteId);

    @GET("ecommerce/v2/{baseSiteId}/lists/{listId}")
    Observable<ShoppingListResponse> getShoppingListDetails(@Path("baseSiteId") String baseSiteId,
                                                            @Path("listId") String listId);

    @POST("ecommerce/v2/{baseSiteId}/lists")
    Observable<ShoppingListResponse> createShoppingList(@Path("baseSiteId") String baseSiteId,
                                                        @Body CreateShoppingListRequest request);

    /**
     * Unlike the other calls, this one is a PUT to a path with a trailing slash, and its reply is
     * parsed straight into the database ShoppingList entity rather than a response model.
     */
    @PUT("ecommerce/v2/{baseSiteId}/lists/{listId}/products/")
    Observable<ShoppingList> addProductsToShoppingList(
            @Path("baseSiteId") String baseSiteId,
            @Path("listId") String listId,
            @Body ShoppingListProductsBody body
    );

    /**
     * Removes one product per call, named by id under the singular product path segment, and
     * parses the reply as a list response.
     */
    @DELETE("ecommerce/v2/{baseSiteId}/lists/{listId}/product/{productId}")
    Observable<ShoppingListResponse> removeProductFromShoppingList(
            @Path("baseSiteId") String baseSiteId,
            @Path("listId") String listId,
            @Path("productId") String productId);
}
