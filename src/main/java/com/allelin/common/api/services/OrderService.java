/*
 * Retrofit interface that fetches a single order, or cancels it, by base site id and order number.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.api.models.cart.OrderResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderService {
    @GET("ecommerce/v2/{baseSiteId}/orders/{orderNumber}")
    Observable<OrderResponse> getOrder(@Path("baseSiteId") String baseSiteId, @Path("orderNumber") String orderNumber);

    /**
     * A cancel request returns a cart response rather than an order.
     */
    @POST("ecommerce/v2/{baseSiteId}/orders/{orderNumber}/cancelOrder")
    Observable<CartResponse> cancelOrder(@Path("baseSiteId") String baseSiteId, @Path("orderNumber") String orderNumber);

}
