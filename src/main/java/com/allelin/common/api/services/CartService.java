/*
 * Declares the Retrofit calls for the cart lifecycle: starting or creating a cart, reading and
 * syncing it, editing vouchers, comments and payment, then validating, checking out or finalizing
 * it. Each call returns its parsed response as an Observable. Most paths carry a {cartId}
 * placeholder that no parameter binds, so only getBannerCartById and finalizeCart take the cart id
 * as an argument. Paths have no leading slash, so they resolve relative to the base URL's path.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.CartHeartbeatResponse;
import com.allelin.common.api.models.SyncCartRequest;
import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.api.models.cart.CommentRequest;
import com.allelin.common.api.models.cart.OrderResponse;
import com.allelin.common.api.models.cart.PaymentInfo;
import com.allelin.common.api.models.cart.SyncCartResponse;
import com.allelin.common.api.models.cart.UpdateCartRequest;
import com.allelin.common.api.models.cart.UpdatePaymentRequest;
import com.allelin.common.api.models.cart.ValidateCartResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartService {

    /**
     * ResponseBody hands back the raw, unparsed body, which the caller must read and close.
     */
    @GET("ecommerce/v2/{baseSiteId}/cartstarter")
    Observable<ResponseBody> getCartStarter(@Path("baseSiteId") String baseSiteId);

    /**
     * Here the cart id is bound through the {id} placeholder, and the reply body is not bound to a
     * model type.
     */
    @POST("ecommerce/v2/{baseSiteId}/carts/{id}/finalize")
    Observable<Object> finalizeCart(@Path("baseSiteId") String baseSiteId,
                                    @Path("id") String cartId);

    /**
     * Shares its POST path with updateShoppingMode; this call sends no body and adds regionCode as
     * a query parameter, which is left out when region is null.
     */
    @POST("ecommerce/v2/{baseSiteId}/carts")
    Observable<CartResponse> getAnynomousCart(@Path("baseSiteId") String baseSiteId,
                                        @Query("regionCode") String region);

    @GET("ecommerce/v2/{baseSiteId}/carts/{cartId}")
    Observable<CartResponse> getCart(@Path("baseSiteId") String baseSiteId);

    @GET("ecommerce/v2/{baseSiteId}/carts/{cartId}/heartbeat")
    Observable<CartHeartbeatResponse> cartHeartbeat(@Path("baseSiteId") String baseSiteId);

    /**
     * Unlike getCart, both the site and the cart id come from arguments, so the caller chooses
     * which cart to read.
     */
    @GET("ecommerce/v2/{bannerSiteId}/carts/{cartId}")
    Observable<CartResponse> getBannerCartById(@Path("bannerSiteId") String bannerSiteId,
                                               @Path("cartId") String cartId);

    @POST("ecommerce/v2/{baseSiteId}/carts")
    Observable<CartResponse> updateShoppingMode(@Path("baseSiteId") String baseSiteId,
                                                @Body UpdateCartRequest updateCartRequest);

    @PUT("ecommerce/v2/{baseSiteId}/carts/{cartId}")
    Observable<SyncCartResponse> syncCart(@Path("baseSiteId") String baseSiteId,
                                          @Body SyncCartRequest syncCartRequest);

    @DELETE("ecommerce/v2/{baseSiteId}/carts/{cartId}")
    Observable<ResponseBody> deleteCart(@Path("baseSiteId") String baseSiteId);

    /**
     * applyVoucher and deleteVoucher use the same path and discountCode query, differing only in
     * the HTTP method.
     */
    @POST("ecommerce/v2/{baseSiteId}/carts/{cartId}/voucher")
    Observable<CartResponse> applyVoucher(@Path("baseSiteId") String baseSiteId,
                                  @Query("discountCode") String code);

    @DELETE("ecommerce/v2/{baseSiteId}/carts/{cartId}/voucher")
    Observable<CartResponse> deleteVoucher(@Path("baseSiteId") String baseSiteId,
                                  @Query("discountCode") String code);

    @POST("ecommerce/v2/{baseSiteId}/carts/{cartId}/scan-go-checkout")
    Observable<Object> scanAndGoCheckout(@Path("baseSiteId") String baseSiteId);

    @POST("ecommerce/v2/{baseSiteId}/carts/{cartId}/rollback-scan-go-checkout")
    Observable<CartResponse> revertScanAndGoCheckout(@Path("baseSiteId") String baseSiteId);

    @PUT("ecommerce/v2/{baseSiteId}/carts/{cartId}/comments")
    Observable<CartResponse> addComments(@Path("baseSiteId") String baseSiteId,
                                         @Body CommentRequest commentRequest);

    /**
     * The reply is parsed as PaymentInfo, not as a full cart.
     */
    @PUT("ecommerce/v2/{baseSiteId}/carts/{cartId}/payment")
    Observable<PaymentInfo> updateCard(@Path("baseSiteId") String baseSiteId,
                                       @Body UpdatePaymentRequest updatePaymentRequest);

    @POST("ecommerce/v2/{baseSiteId}/carts/{cartId}/checkout")
    Observable<OrderResponse> checkout(@Path("baseSiteId") String baseSiteId);

    @GET("ecommerce/v2/{baseSiteId}/carts/{cartId}/validate")
    Observable<ValidateCartResponse> validateCart(@Path("baseSiteId") String baseSiteId);
}
