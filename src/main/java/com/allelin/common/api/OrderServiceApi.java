package com.allelin.common.api;

import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.api.models.cart.OrderResponse;

import io.reactivex.Observable;

/**
 * Order Service API interface, names are important.
 */
public interface OrderServiceApi {

    /**
     * This method will return an order
     */
    interface getOrder {
        Observable<Response<OrderResponse>> asObservable(String orderId);
    }

    /**
     * This method will set the order status to cancelled
     */
    interface cancelOrder {
        /**
         * Cancelling emits a CartResponse, not an OrderResponse.
         */
        Observable<Response<CartResponse>> asObservable(String orderId);
    }
}
