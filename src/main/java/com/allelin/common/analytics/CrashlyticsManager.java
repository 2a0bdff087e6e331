/*
 * Attaches app state to Crashlytics crash reports as custom keys and writes log lines. init()
 * turns collection on, records the current API base URL and subscribes to the customer-details,
 * app-mode and cart streams. Each emission from those streams overwrites the related keys, so a
 * report carries the latest values. Until init() runs, no keys are set, and calling it again adds
 * another set of subscriptions.
 */
package com.allelin.common.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.AppModeManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.producttile.list.IErrorLogging;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class CrashlyticsManager implements IErrorLogging {

    /**
     * These strings are the key names that appear in each crash report.
     */
    private static final String KEY_CART_ID = "cartId";
    private static final String KEY_FULL_NAME = "full_name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_IS_LIVE_CART = "liveCart";
    private static final String KEY_PICKUP_LOCATION_ID = "pickupLocationId";
    private static final String KEY_PICKUP_LOCATION_NAME = "pickupLocationName";
    private static final String KEY_BANNER = "banner";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_CART_CONTENTS = "cartContents";
    private static final String KEY_CART_MODE = "cartMode";
    private static final String KEY_APP_MODE = "appMode";
    private static final String KEY_API = "api";

    private final AppModeManager appModeManager;
    private final LDDatabase database;
    private final LDRxPreferences preferences;
    private final SessionManager sessionManager;
    /**
     * Obtained when the object is constructed, so the default Firebase app must already be
     * initialized by then.
     */
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    private final ApiValuesManager apiValuesManager;
    private final IBannerManager bannerManager;

    @Inject
    public CrashlyticsManager(SessionManager sessionManager,
                              AppModeManager appModeManager,
                              LDDatabase database,
                              LDRxPreferences preferences,
                              ApiValuesManager apiValuesManager,
                              IBannerManager bannerManager) {
        this.sessionManager = sessionManager;
        this.appModeManager = appModeManager;
        this.database = database;
        this.preferences = preferences;
        this.apiValuesManager = apiValuesManager;
        this.bannerManager = bannerManager;
    }

    public void init() {
        crashlytics.setCrashlyticsCollectionEnabled(true);
        // The base URL is read once, so later changes in the API values manager are not reflected
        // in this key.
        crashlytics.setCustomKey(KEY_API, apiValuesManager.getCurrent().getBaseUrl());

        database.getCustomerDetailsManager()
            .getCustomerDetails().toObservable()
            .filter(Optional::isPresent)
            .map(Optional::get)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(customerDetails -> {
                crashlytics.setUserId(customerDetails.getCustomerId());
                crashlytics.setCustomKey(KEY_CART_ID, customerDetails.getCartId());
                // liveCart is true when the customer has at least one live order.
                crashlytics.setCustomKey(KEY_IS_LIVE_CART, !LDList.isEmpty(customerDetails.getLiveOrders()));
            })
            .subscribe();

        appModeManager.getAppModeObservable()
            .doOnNext(appMode -> crashlytics.setCustomKey(KEY_APP_MODE, appMode.name()))
            .subscribe();

        database.getCartManager().getCartAsObservable()
            .filter(list -> !list.isEmpty())
            .map(list -> list.get(0))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(cart -> {
                Booking booking = cart.getBooking();
                crashlytics.setCustomKey(KEY_CART_MODE, cart.getShoppingMode().name());
                // Without a pickup location, both the id and name keys get the fixed fallback text
                // instead of being cleared.
                crashlytics.setCustomKey(KEY_PICKUP_LOCATION_ID, booking.getPickupLocation().isPresent() ? booking.getPickupLocation().get().getLocationId() : "no pickup location set");
                crashlytics.setCustomKey(KEY_PICKUP_LOCATION_NAME, booking.getPickupLocation().isPresent() ? booking.getPickupLocation().get().getName() : "no pickup location set");
                crashlytics.setCustomKey(KEY_BANNER, bannerManager.getBanner() != null ? bannerManager.getBanner().getAnalyticsName() : "No banner selected");
                // The entries are copied into a new ArrayList before being turned into one
                // products tracking string.
                crashlytics.setCustomKey(KEY_CART_CONTENTS, AnalyticsHelper.getProductsTrackingString(new ArrayList<>(cart.getEntries())));
            })
            .subscribe();
    }

    public void log(String key) {
        // log and logMessage both add the text as a breadcrumb line on the next crash report.
        crashlytics.log(key);
    }

    @Override
    public void logMessage(String message) {
        crashlytics.log(message);
    }
}
