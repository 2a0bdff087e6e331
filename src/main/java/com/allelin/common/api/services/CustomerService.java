/*
 * Declares the Retrofit calls for a signed-in customer's account: profile and details,
 * registration, password changes, orders, payment cards and billing addresses, preferences and
 * scan terms. Each call returns its parsed response as an Observable. Every path starts with a
 * slash, so it resolves against the host root rather than the base URL's path. Several calls add
 * the No-Cart-Id: true header, while others, such as getOrders and the payment calls, do not.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.AuthResponse;
import com.allelin.common.api.models.CustomerDetailsResopnse;
import com.allelin.common.api.models.CustomerPreferencesResponse;
import com.allelin.common.api.models.EnrollCustomerRequest;
import com.allelin.common.api.models.ForgotPasswordRequest;
import com.allelin.common.api.models.ForgotPasswordResponse;
import com.allelin.common.api.models.GetCustomerCardsResponse;
import com.allelin.common.api.models.RegisterCustomerRequest;
import com.allelin.common.api.models.UpdateCustomerProfileRequest;
import com.allelin.common.api.models.cart.CustomerOrders;
import com.allelin.common.api.models.customer.AcceptShopScanTermsRequest;
import com.allelin.common.api.models.customer.AddPaymentMethodRequest;
import com.allelin.common.api.models.customer.AddPaymentMethodResponse;
import com.allelin.common.api.models.customer.GetCustomerBillingAddressesResponse;
import com.allelin.common.api.models.customer.OrderSummaryResponse;
import com.allelin.common.api.models.customer.RemovePaymentRequest;
import com.allelin.common.api.models.customer.UpdatePasswordRequest;
import com.allelin.pcx.models.api.AddPaymentCardRequest;
import com.allelin.pcx.models.api.AddPaymentCardResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CustomerService {

    /**
     * Sends the same request shape as getCustomerDetails; only the placeholder name differs. A
     * null syncRipple drops the syncRippleMembership query parameter.
     */
    @GET("/ecommerce/v2/{bannerSiteId}/customers")
    @Headers("No-Cart-Id: true")
    Observable<CustomerDetailsResopnse> getCustomerDetailsByBanner(@Path("bannerSiteId") String bannerSiteId,
                                                                   @Query("syncRippleMembership") Boolean syncRipple);

    @GET("/ecommerce/v2/{baseSiteId}/customers")
    @Headers("No-Cart-Id: true")
    Observable<CustomerDetailsResopnse> getCustomerDetails(@Path("baseSiteId") String baseSiteId,
                                                           @Query("syncRippleMembership") Boolean syncRipple);

    @GET("/ecommerce/v2/{baseSiteId}/customers/orders")
    Observable<CustomerOrders> getOrders(@Path("baseSiteId") String baseSiteId);

    /**
     * The only path here with no site segment; the order is looked up by its number alone.
     */
    @GET("/ecommerce/v2/customers/orders-all-banners/{orderNumber}")
    Observable<OrderSummaryResponse> getOrder(@Path("orderNumber") String orderNumber);

    @Headers({
            "No-Cart-Id: true"
    })
    @POST("/ecommerce/v2/{baseSiteId}/customers/account-sync")
    Observable<Void> pcidAccountSync(@Path("baseSiteId") String baseSiteId,
                                     @Body EnrollCustomerRequest request);

    /**
     * A password change replies with AuthResponse, the same type the token calls return.
     */
    @Headers("No-Cart-Id: true")
    @POST("/ecommerce/v2/{baseSiteId}/customers/update-password")
    Observable<AuthResponse> updatePassword(@Path("baseSiteId") String baseSiteId,
                                            @Body UpdatePasswordRequest request);

    /**
     * Sends no No-Cart-Id header, unlike updatePassword, and parses the reply as
     * CustomerDetailsResopnse.
     */
    @PUT("/ecommerce/v2/{baseSiteId}/customers/profile")
    Observable<CustomerDetailsResopnse> updateProfile(@Path("baseSiteId") String baseSiteId,
                                                      @Body UpdateCustomerProfileRequest request);

    @Headers({
            "No-Cart-Id: true"
    })
    @POST("/ecommerce/v2/{baseSiteId}/customers/forget-password")
    Observable<ForgotPasswordResponse> forgotPassword(@Path("baseSiteId") String baseSiteId,
                                                      @Body ForgotPasswordRequest request);

    /**
     * addPayment and updatePayment share a path but use different request and response types, the
     * latter from the pcx models package.
     */
    @POST("/ecommerce/v2/{baseSiteId}/customers/payment")
    Observable<AddPaymentMethodResponse> addPayment(@Path("baseSiteId") String baseSiteId,
                                                    @Body AddPaymentMethodRequest request);

    @PUT("/ecommerce/v2/{baseSiteId}/customers/payment")
    Observable<AddPaymentCardResponse> updatePayment(@Path("baseSiteId") String baseSiteId,
                                                     @Body AddPaymentCardRequest request);

    /**
     * Removal posts a RemovePaymentRequest to a separate /remove path; the reply body is not bound
     * to a model type.
     */
    @POST("/ecommerce/v2/{baseSiteId}/customers/payment/remove")
    Observable<Object> deletePayment(@Path("baseSiteId") String baseSiteId,
                                   @Body RemovePaymentRequest request);

    /**
     * register and registerForWebLogin send the same request to the same path; only the type the
     * reply is parsed into differs, so the caller picks the method that matches the reply it
     * expects.
     */
    @Headers({
            "No-Cart-Id: true"
    })
    @POST("/ecommerce/v2/{baseSiteId}/customers")
    Observable<CustomerDetailsResopnse> register(@Path("baseSiteId") String baseSiteId,
                                                 @Body RegisterCustomerRequest request);

    @Headers({
            "No-Cart-Id: true"
    })
    @POST("/ecommerce/v2/{baseSiteId}/customers")
    Observable<AuthResponse> registerForWebLogin(@Path("baseSiteId") String baseSiteId,
                                                 @Body RegisterCustomerRequest request);

    /**
     * getCards and getAddresses take only the site id; the customer is not passed as an argument.
     */
    @GET("/ecommerce/v2/{baseSiteId}/customers/cards")
    Observable<GetCustomerCardsResponse> getCards(@Path("baseSiteId") String baseSiteId);

    @GET("/ecommerce/v2/{baseSiteId}/customers/addresses")
    Observable<GetCustomerBillingAddressesResponse> getAddresses(@Path("baseSiteId") String baseSiteId);

    @GET("/ecommerce/v2/{baseSiteId}/customers/preferences")
    Observable<CustomerPreferencesResponse> getCustomerPreferences(@Path("baseSiteId") String baseSiteId);

    /**
     * The body is the nested CustomerPreferences object, while the reply is parsed into the
     * wrapping response type.
     */
    @PUT("/ecommerce/v2/{baseSiteId}/customers/preferences")
    Observable<CustomerPreferencesResponse> saveCustomerPreferences(@Path("baseSiteId") String baseSiteId,
                                                 @Body CustomerPreferencesResponse.CustomerPreferences customerPreferences);

    /**
     * The reply body is not bound to a model type.
     */
    @POST("/ecommerce/v2/{baseSiteId}/customers/shop-scan-terms")
    Observable<Object> acceptShopScanTerms(@Path("baseSiteId") String baseSiteId,
                                                                         @Body AcceptShopScanTermsRequest acceptShopScanTermsRequest);
}
