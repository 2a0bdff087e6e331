package com.allelin.common.api;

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

/**
 * Customer service API interface, names are important
 */
public interface CustomerServiceApi {

    /**
     * This method will send a forgot password request
     */
    interface forgotPassword {
        /**
         * Errors such as an unknown account arrive as Response.error, not as exceptions.
         */
        Observable<Response<ForgotPasswordResponse>> asObservable(ForgotPasswordRequest request);
    }

    /**
     * Accept the shop scan terms
     */

    interface acceptShopScanTerms {
        /**
         * The payload is typed Object, so success is decided by the wrapper flag alone.
         */
        Observable<Response<Object>> asObservable(AcceptShopScanTermsRequest acceptShopScanTermsRequest);
    }


    /**
     * Removes a saved payment method; the payload is untyped Object.
     */
    interface deletePayment {
        /**
         * Uses RemovePaymentRequest, unlike updatePayment and addPayment, which each take a
         * different request type.
         */
        Observable<Response<Object>> asObservable(RemovePaymentRequest removePaymentRequest);
    }

    /**
     * Update a payment card
     */
    interface updatePayment {

        /**
         * Uses the pcx request and response models, not the customer models used by addPayment.
         */
        Observable<Response<AddPaymentCardResponse>> asObservable(AddPaymentCardRequest addPaymentCardRequest);
    }



    /**
     * This method will get a customers orders
     */
    interface getOrders {
        Observable<Response<CustomerOrders>> asObservable();
    }

    /**
     * This method will get a single customer order
     */
    interface getOrder {
        /**
         * Emits OrderSummaryResponse; OrderServiceApi.getOrder with the same kind of id emits a
         * different OrderResponse type.
         */
        Observable<Response<OrderSummaryResponse>> asObservable(String orderId);
    }

    /**
     * "Adds" a payment method to the customers account.
     */
    interface addPayment {
        /**
         * Takes the customer-package request type; do not confuse it with the pcx
         * AddPaymentCardRequest.
         */
        Observable<Response<AddPaymentMethodResponse>> asObservable(AddPaymentMethodRequest paymentMethodRequest);
    }


    /**
     * This method can get the address of a customer
     */
    interface getAddresses {
        Observable<Response<GetCustomerBillingAddressesResponse>> asObservable();
    }

    /**
     * This method can get the customers saved cards
     */
    interface getCards {
        Observable<Response<GetCustomerCardsResponse>> asObservable();
    }

    /**
     * This method will register a new customer
     */
    interface register {
        /**
         * register and registerForWebLogin share RegisterCustomerRequest but emit different
         * response types.
         */
        Observable<Response<CustomerDetailsResopnse>> asObservable(RegisterCustomerRequest request);
    }


    /**
     * This method will update a customers email and or password
     */
    interface updatePassword {
        /**
         * Emits AuthResponse because changing credentials produces new auth data that callers
         * should store.
         */
        Observable<Response<AuthResponse>> asObservable(UpdatePasswordRequest request);
    }

    /**
     * This method will add the customer to the web
     */
    interface registerForWebLogin {
        /**
         * Emits AuthResponse rather than customer details, unlike register.
         */
        Observable<Response<AuthResponse>> asObservable(RegisterCustomerRequest request);
    }


    /**
     * This method will update a customers profile
     */
    interface updateProfile {
        Observable<Response<CustomerDetailsResopnse>> asObservable(UpdateCustomerProfileRequest request);
    }

    /**
     * This method will sync the customer account
     */
    interface pcidAccountSync {
        /**
         * The payload is Void, so the only result is the success flag.
         */
        Observable<Response<Void>> asObservable(EnrollCustomerRequest request);
    }

    /**
     * This will get a customers details
     */
    interface getCustomerDetails {

        /**
         * isPcx is a boxed Boolean, so null is possible at the type level.
         */
        Observable<Response<CustomerDetailsResopnse>> asObservable(Boolean isPcx);

    }

    /**
     * Fetches the same details as getCustomerDetails but scoped by bannerId.
     */
    interface getCustomerDetailsByBanner {

        Observable<Response<CustomerDetailsResopnse>> asObservable(String bannerId);

    }

    /**
     * Reads the customer's preferences.
     */
    interface getCustomerPreferences {
        Observable<Response<CustomerPreferencesResponse>> asObservable();
    }

    interface saveCustomerPreferences {
        /**
         * Sends the nested CustomerPreferences and emits the full response type, the same one
         * getCustomerPreferences returns.
         */
        Observable<Response<CustomerPreferencesResponse>> asObservable(
                CustomerPreferencesResponse.CustomerPreferences customerPreferences);
    }

}
