/*
 * Runs the splash screen's start-up requests and emits only when one of them fails. For a
 * signed-in user it loads customer details, the cart and navigation info in turn, then always
 * requests app info and checks whether processing is permitted. The chain is cold, so nothing runs
 * until the view subscribes to getShowErrorView, which returns null before init.
 */
package com.allelin.pcx.viewmodel;

import static com.allelin.common.util.Object.NULL;

import com.allelin.cart.ICart;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.models.CustomerDetailsResopnse;
import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDRxPreferences;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class SplashScreenViewModel {

    private final CartServiceApi.getCart getCartRequest;
    private final CustomerServiceApi.getCustomerDetails customerDetails;
    private final SiteInfoServiceApi.getAppInfo appInfoRequest;
    private final SiteInfoServiceApi.getNavigationInfo navigationInfo;
    private final LDDatabase database;
    private final LDRxPreferences preferences;
    private final SessionManager sessionManager;
    private final IFlagManager flagManager;
    private Observable<Object> showErrorView;

    @Inject
    public SplashScreenViewModel(CartServiceApi.getCart getCartRequest,
                                 CustomerServiceApi.getCustomerDetails customerDetails,
                                 SiteInfoServiceApi.getAppInfo appInfoRequest,
                                 SiteInfoServiceApi.getNavigationInfo navigationInfo,
                                 LDDatabase database,
                                 LDRxPreferences preferences,
                                 SessionManager sessionManager,
                                 IFlagManager flagManager) {
        this.getCartRequest = getCartRequest;
        this.customerDetails = customerDetails;
        this.appInfoRequest = appInfoRequest;
        this.navigationInfo = navigationInfo;
        this.database = database;
        this.preferences = preferences;
        this.sessionManager = sessionManager;
        this.flagManager = flagManager;
    }

    public void init() {
        showErrorView = Observable.just(Unit.INSTANCE)
                .switchMap(aVoid -> {
                    // A stored auth marks a signed-in user. Each step runs only if the previous
                    // response succeeded, and the first failed response is passed along unchanged.
                    // A successful customer-details response also saves the terms-accepted flag.
                    if (database.getAuthManager().getAuth() != null) {
                        return customerDetails.asObservable(false)
                                .doOnNext(response -> {
                                    if (response.isSuccessful()) {
                                        CustomerDetailsResopnse customerDetailsResopnse = response.getResult();
                                        preferences.putBoolean("accepted_shop_and_scan_terms", customerDetailsResopnse.getShopScanTermsAccepted());
                                    }
                                })
                                .flatMap(response -> response.isSuccessful() ? getCart() : Observable.just(response))
                                .flatMap(response -> response.isSuccessful() ? navigationInfo.asObservable() : Observable.just(response));
                    } else {
                        // A signed-out user skips straight to the app info request with a success
                        // placeholder.
                        return Observable.just(Response.success(NULL));
                    }
                })
                .onErrorResumeNext(Observable.just(Response.success(NULL)))
                .switchMap(response -> response.isSuccessful() ? appInfoRequest.asObservable() : Observable.just(response))
                .switchMap(response -> {
                    if (response.isSuccessful()) {
                        // When processing is not permitted, a successful response is replaced by
                        // nothing, so that path never reaches the error view.
                        return sessionManager.isProcessingPermitted().flatMap(processingPermitted -> processingPermitted ? Observable.just(response) : Observable.empty());
                    } else {
                        return Observable.just(response);
                    }
                })
                .filter(response -> !response.isSuccessful())
                .doOnNext(o -> preferences.getSharedPreferences()
                        .edit()
                        .putInt("shopping_mode", ICart.ShoppingMode.CLICK_COLLECT.ordinal())
                        .apply())
                .map(o -> NULL);
    }

    /**
     * Requests the cart and, on success, stores its shopping mode ordinal in shared preferences.
     * The response is passed on unchanged either way.
     */
    private Observable<Response<CartResponse>> getCart() {
        return getCartRequest.asObservable()
                .doOnNext(cartResponseResponse -> {
                    if (cartResponseResponse.isSuccessful()) {
                        Cart cartInfo = Cart.from(cartResponseResponse.getResult());
                        this.preferences.getSharedPreferences()
                                .edit()
                                .putInt("shopping_mode", cartInfo.getShoppingMode().ordinal())
                                .apply();
                    }
                });
    }

    public Observable<Object> getShowErrorView() {
        return showErrorView;
    }

    /**
     * Fetches all flags through the flag manager and maps any emitted result to an empty string,
     * so callers learn only that it emitted.
     */
    public Observable<Object> getAdobeFlags() {
        return flagManager.fetchAll().toObservable().map(s -> "");
    }
}
