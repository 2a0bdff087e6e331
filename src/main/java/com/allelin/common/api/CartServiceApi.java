package com.allelin.common.api;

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

/**
 * Cart Service API interface, names are important.
 */
public interface CartServiceApi {

    /**
     * This method will delete a cart
     */
    interface deleteCart {
        /**
         * The body is raw ResponseBody, so callers that read it must close it.
         */
        Observable<Response<ResponseBody>> asObservable();
    }

    /**
     * This method will update the payment card and return the payment info
     */
    interface updateCard {
        /**
         * Emits PaymentInfo, not a full cart, so cart state must be refreshed separately.
         */
        Observable<Response<PaymentInfo>> asObservable(UpdatePaymentRequest request);
    }

    /**
     * This method will checkout an order and set it to submitted status
     */
    interface checkout {
        /**
         * Takes no arguments, so it acts on whichever cart the service treats as current.
         */
        Observable<Response<OrderResponse>> asObservable();
    }

    /**
     * This method will add comments to the cart.
     */
    @SuppressWarnings("WeakerAccess")
    interface addComments {
        Observable<Response<CartResponse>> asObservable(CommentRequest commentRequest);
    }

    /**
     * This method will delete a voucher and return a new cart back
     */
    interface deleteVoucher {
        /**
         * id names the voucher to remove; the emitted CartResponse replaces the caller's cart
         * copy.
         */
        Observable<Response<CartResponse>> asObservable(String id);
    }

    /**
     * This method will apply a voucher and return a new cart back
     */
    interface applyVoucher {
        /**
         * Same contract as deleteVoucher: the cart that comes back already reflects the applied
         * voucher.
         */
        Observable<Response<CartResponse>> asObservable(String id);
    }

    /**
     * This method will keep the cart "active"
     */
    interface cartHeartbeat {
        /**
         * Must be called repeatedly to keep the cart active; a single call has no lasting effect.
         */
        Observable<Response<CartHeartbeatResponse>> asObservable();
    }

    /**
     * This method will update the shopping mode
     */
    interface updateShoppingMode {
        Observable<Response<CartResponse>> asObservable(UpdateCartRequest updateCartRequest);
    }

    /**
     * This method will return the anonymous cart if one exists
     */
    interface getAnynomousCart {
        /**
         * storeId scopes the lookup, since an anonymous cart is tied to a store rather than a
         * customer.
         */
        Observable<Response<CartResponse>> asObservable(String storeId);
    }

    /**
     * This method will validate the cart before you checkout
     */
    interface validateCart {
        Observable<Response<ValidateCartResponse>> asObservable();
    }

    /**
     * This method will sync up the current store cart with a store cart never logged in
     */
    interface syncCart {
        /**
         * Emits SyncCartResponse rather than CartResponse, so merged cart data is read from that
         * type.
         */
        Observable<Response<SyncCartResponse>> asObservable(SyncCartRequest cartRequest);
    }

    /**
     * This method will revert back to a normal checkout cart for a cart in scan and go mode
     */
    interface revertScanAndGoCheckout {
        Observable<Response<CartResponse>> asObservable();
    }

    /**
     * This method will confirm a basket if a cart is in shop scan mode
     */
    interface finalizeCart {
        /**
         * The result type is Object, so callers should rely only on isSuccessful, not on the
         * payload shape.
         */
        Observable<Response<Object>> asObservable(String id);
    }

    /**
     * This method will place a basket into scan and go checkout mode
     */
    interface scanAndGoCheckout {
        /**
         * Like finalizeCart, the payload is untyped; revertScanAndGoCheckout undoes this mode.
         */
        Observable<Response<Object>> asObservable();
    }

    /**
     * This method will return a cart in a different banner
     */
    interface getBannerCartById {
        /**
         * bannerId and cartId together locate the cart; their order matters because both are
         * Strings.
         */
        Observable<Response<CartResponse>> asObservable(String bannerId, String cartId);
    }

    /**
     * This method will return a cart if it exists
     */
    interface getCart {
        Observable<Response<CartResponse>> asObservable();
    }

    /**
     * This method can be called to setup ids on cart if not already set
     */
    interface getCartStarter {
        /**
         * The raw ResponseBody must be closed if it is read; callers mainly care whether the call
         * succeeded.
         */
        Observable<Response<ResponseBody>> asObservable();
    }
}
