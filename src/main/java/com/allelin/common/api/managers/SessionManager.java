/*
 * Derives one session state for the app by combining reactive sources: customer details, auth
 * records and cart from the local database, app info from its repository, the app mode and network
 * connectivity. Each helper wraps one source, and getSessionStateAsObservable merges their latest
 * values and picks a state by a fixed priority. The update checks read the app info's Android
 * update data to decide whether processing is permitted. signout resets stored preference keys and
 * clears the database.
 */
package com.allelin.common.api.managers;

import android.net.NetworkInfo;
import android.util.Pair;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.AppModeManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.db.entity.Auth;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.util.LDRxPreferences;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionManager implements ISessionManager {

    private final LDRxPreferences rxPreferences;
    private final LDDatabase db;
    private final AppInfoRepository appInfoRepository;
    private final AppModeManager appModeManager;
    private final Observable<NetworkInfo.State> networkConnectedAsObservable;
    private Observable<SessionState> sessionStateAsObservable;

    @Inject
    public SessionManager(LDRxPreferences rxPreferences, LDDatabase db, AppModeManager appModeManager, Observable<NetworkInfo.State> networkConnectedAsObservable, AppInfoRepository appInfoRepository) {
        this.rxPreferences = rxPreferences;
        this.db = db;
        this.appModeManager = appModeManager;
        this.networkConnectedAsObservable = networkConnectedAsObservable;
        this.appInfoRepository = appInfoRepository;
    }

    @Override
    public Observable<SessionState> getSessionStateAsObservable() {
        // combineLatest emits only after every source has emitted once, so slow sources get start
        // values. The result emits only when the chosen state changes.
        return Observable.combineLatest(
                getCustomerDetailsAsObservable(),
                getAuthAsObservable(),
                getAppInfoAsObservable(),
                getCartAsObservable(),
                isShopAndScan(),
                isNetworkOffline(),
                // Starts permitted so the state appears before app info loads; the loading guard
                // below keeps this from blocking.
                isProcessingPermitted().startWith(true),
                (customerDetails, auths, appInfo, cart, shopAndScan, networkOffline, processingPermitted) -> {
                    final boolean sessionLoaded = appInfo.isPresent();
                    final boolean noAuth = auths.isEmpty();
                    // Authed needs customer details, at least one auth record, loaded app info and
                    // a cart. Loading therefore holds exactly when app info is still absent.
                    final boolean authed = customerDetails.isPresent() && !noAuth && sessionLoaded && cart.isPresent();
                    final boolean notAuthed = !authed && sessionLoaded;
                    final boolean loading = !authed && !sessionLoaded;

                    // Blocking has the highest priority but is ignored while loading, so the
                    // blocked state never hides the first load.
                    if (!processingPermitted && !loading) {
                        return SessionState.BLOCKED;
                    } else if (networkOffline && !shopAndScan) {
                        return SessionState.OFFLINE;
                    } else if (loading) {
                        return SessionState.LOADING;
                    } else if (notAuthed) {
                        return SessionState.NOT_AUTHED;
                    } else {
                        return shopAndScan ? SessionState.SHOP_AND_SCAN : SessionState.LOGGED_IN;
                    }

                }).distinctUntilChanged();
    }

    public Observable<Boolean> isShopAndScan() {
        return appModeManager.isShopAndScan();
    }

    public Observable<Optional<Cart>> getCartAsObservable() {
        return db.getCartManager().getCart().toObservable();
    }

    public Observable<Optional<AppInfo>> getAppInfoAsObservable() {
        // The empty start value lets the combined state emit LOADING before the repository
        // delivers app info.
        return appInfoRepository.get()
                .map(Optional::create)
                .startWith(Optional.nill());
    }

    public Observable<Optional<CustomerDetails>> getCustomerDetailsAsObservable() {
        return db.getCustomerDetailsManager().getCustomerDetails().toObservable();
    }

    public Observable<List<Auth>> getAuthAsObservable() {
        return db.getAuthManager().getAuthAsObservable().toObservable();
    }

    public Observable<Boolean> isNetworkOffline() {
        // Any state other than CONNECTED, such as CONNECTING, counts as offline. Repeated values
        // are dropped.
        return networkConnectedAsObservable.map(state -> state != NetworkInfo.State.CONNECTED).distinctUntilChanged();
    }

    public Observable<Boolean> isInStoreModeEnabled() {
        // A minimum build number of 0 or more enables the mode, so -1 gives false.
        return appInfoRepository.get().map(it -> it.getMinInStoreModeAppBuildNumber() >= 0);
    }

    public Observable<Boolean> isUpdateAvailable() {
        return appInfoRepository.get()
                .map(AppInfo::getAndroidUpdateInfo)
                .map(it -> {
                    // Compares against a fixed build number: 297 gives true and 296 gives false.
                    return it.getCurrentBuildNumber() > 296.0;
                });
    }

    public Observable<Boolean> needsForceUpdate() {
        return appInfoRepository.get()
                .map(AppInfo::getAndroidUpdateInfo)
                .map(AppInfo.UpdateInfo::isForceUpdate);
    }

    public Observable<Boolean> isProcessingPermitted() {
        // Pairs the latest values of both checks and emits once each has emitted.
        return Observable.combineLatest(isUpdateAvailable(), needsForceUpdate(), Pair::new)
                .map(it -> {
                    final Boolean needsUpdate = it.first;
                    final Boolean needsForceUpdate = it.second;

                    // Processing is refused only when both an update is available and it is
                    // forced.
                    return !needsUpdate || !needsForceUpdate;
                });
    }

    /**
     * Resets the first-time flag, removes the order, mode and cart keys, then clears the database.
     */
    public void signout() {
        rxPreferences.putBoolean("has_dismissed_first_time_pco", false);
        rxPreferences.removeString("feedback_order_seen");
        rxPreferences.removeInteger("placed_order_count");
        rxPreferences.removeString("active_order");
        rxPreferences.removeInteger("shopping_mode");
        rxPreferences.removeString("cartId");
        db.clearAsync();
    }

    public enum SessionState {
        LOADING,
        NOT_AUTHED,
        LOGGED_IN,
        SHOP_AND_SCAN,
        OFFLINE,
        BLOCKED;

        /**
         * Only the two signed-in states count as authed.
         */
        public boolean isAuthed() {
            return this == LOGGED_IN || this == SHOP_AND_SCAN;
        }
    }
}
