/*
 * Works out and switches whether the app runs in Scan & Go or Click & Collect mode. It compares
 * the cart stored in the local database with the customer's editing cart id (the first live order,
 * or else the cart id) and derives an AppMode from that match, the stored mode preference and a
 * per-device flag. init() writes the mode to preferences and passes it through LDTranformers.bind
 * with the subject, the only place the subject is handed out; getAppModeObservable and
 * isShopAndScan read from that subject. The switch methods first store the target mode's ordinal
 * under "shopping_mode", then call the cart service, and restore the previous ordinal if the call
 * fails.
 */
package com.allelin.common;

import android.util.Pair;

import com.allelin.cart.ICart;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.booking.BookingRequest;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.api.models.cart.UpdateCartRequest;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.utils.LDDialogManager;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class AppModeManager {
    private final LDDatabase database;
    private final LDRxPreferences preferences;
    private final AppUIStateLock appUIStateLock;
    private final LDDialogManager dialogManager;
    /**
     * Starts at NONE, so subscribers see NONE until a mode has come through init's pipeline.
     */
    private BehaviorSubject<AppMode> appModeSubject = BehaviorSubject.createDefault(AppMode.NONE);

    @Inject
    public AppModeManager(LDDatabase database, LDRxPreferences preferences, AppUIStateLock appUIStateLock, LDDialogManager dialogManager) {
        this.database = database;
        this.preferences = preferences;
        this.appUIStateLock = appUIStateLock;
        this.dialogManager = dialogManager;
    }

    /**
     * getLatestAppMode only yields SCAN_GO, CNC or NONE; CNC_DISABLED is handled in init's switch
     * but never produced here.
     */
    public enum AppMode {
        SCAN_GO, CNC, CNC_DISABLED, NONE
    }

    /**
     * The mode is stored as an enum ordinal, and a missing key defaults to the CLICK_COLLECT
     * ordinal. An out-of-range stored ordinal throws on the array lookup and is caught. For
     * example, a stored 9 with fewer constants falls back to CLICK_COLLECT.
     */
    public ICart.ShoppingMode getAppShoppingMode() {
        try {
            int shoppingModeOrdinal = preferences.getSharedPreferences().getInt("shopping_mode", ICart.ShoppingMode.CLICK_COLLECT.ordinal());
            return ICart.ShoppingMode.values()[shoppingModeOrdinal];
        } catch (Exception e) {
            return ICart.ShoppingMode.CLICK_COLLECT;
        }
    }

    /**
     * The preference is written before distinctUntilChanged, so it is rewritten even on repeated
     * identical modes, while subscribers only see changes.
     */
    public Observable<Boolean> isShopAndScan() {
        return getAppModeObservable()
                .map(appMode -> appMode.equals(AppMode.SCAN_GO))
                .doOnNext(aBoolean -> preferences.setBoolean("shop_and_scan_cart_enabled", aBoolean))
                .distinctUntilChanged();
    }

    public Observable<AppMode> getAppModeObservable() {
        return appModeSubject.hide();
    }

    /**
     * Nothing reaches the subject or preferences until the returned observable is subscribed. NONE
     * matches no case, so it leaves the stored preferences as they are.
     */
    public Observable<AppMode> init() {
        //Stores the resolved app mode as the current shopping mode preference
        return getLatestAppMode()
                .compose(LDTranformers.bind(appModeSubject))
                .doOnNext(appMode -> {
                    switch (appMode) {
                        case SCAN_GO:
                            preferences.setString("current_app_mode", ICart.ShoppingMode.SCAN_GO.toString());
                            break;
                        case CNC:
                            preferences.setString("current_app_mode", ICart.ShoppingMode.CLICK_COLLECT.toString());
                            // Resolving to CNC clears the device flag, so a later SCAN_GO
                            // preference with a Click & Collect cart resolves to CNC in
                            // getMatchedCartIdAppMode.
                            preferences.putBoolean("this_device_activated_scan_and_go", false);
                            break;
                        case CNC_DISABLED:
                            preferences.setString("current_app_mode", ICart.ShoppingMode.CLICK_COLLECT.toString());
                            break;
                    }
                })
                .map(appMode -> appMode);
    }

    /**
     * Only a present database cart triggers anything. combineLatest re-evaluates whenever either
     * the cart id or the editing cart id emits, once both have emitted. Each boolean then drives
     * exactly one of the two branches, which are merged back into one stream.
     */
    private Observable<AppMode> getLatestAppMode() {
        Observable<Cart> cartObservable = database.getCartManager().getCart()
                .filter(Optional::isPresent)
                .map(Optional::get)
                .toObservable();
        Observable<Boolean> isLatestCart = Observable.combineLatest(cartObservable.map(Cart::getCartId), getEditingCartId(), (cartManagerCartId, editingCartId) -> cartManagerCartId.equals(editingCartId));
        Observable<AppMode> matchedCartIdAppMode = getMatchedCartIdAppMode(isLatestCart, cartObservable);
        Observable<AppMode> unmatchedCartIdAppMode = getUnmatchedCartIdAppMode(cartObservable, isLatestCart);
        return Observable.merge(matchedCartIdAppMode, unmatchedCartIdAppMode);
    }

    /**
     * When the ids differ, the cart's own shopping mode decides: a SCAN_GO cart gives SCAN_GO, and
     * any other mode gives CNC.
     */
    private Observable<AppMode> getUnmatchedCartIdAppMode(Observable<Cart> cartObservable, Observable<Boolean> isLatestCart) {
        return isLatestCart
                .filter(aBoolean -> !aBoolean)
                .withLatestFrom(cartObservable, (aBoolean, cart) -> cart)
                .map(cart -> {
                    if (cart.getShoppingMode().equals(ICart.ShoppingMode.SCAN_GO)) {
                        return AppMode.SCAN_GO;
                    }
                    return AppMode.CNC;
                });
    }

    /**
     * When the ids match, the stored preference (first) and the cart's mode (second) are compared.
     * CLICK_COLLECT/SCAN_GO gives SCAN_GO, SCAN_GO/SCAN_GO gives SCAN_GO and
     * CLICK_COLLECT/CLICK_COLLECT gives CNC. SCAN_GO/CLICK_COLLECT depends on the device flag, and
     * any other pair gives NONE.
     */
    private Observable<AppMode> getMatchedCartIdAppMode(Observable<Boolean> isLatestCart, Observable<Cart> cartObservable) {
        Observable<ICart.ShoppingMode> currentShoppingModePreference = getShoppingModePreferences();
        Observable<Boolean> activatedScanGo = preferences.getBoolean("this_device_activated_scan_and_go", false);
        Observable<ICart.ShoppingMode> currentCartShoppingMode = cartObservable.map(Cart::getShoppingMode);

        return isLatestCart
                .filter(isMatchingCartId -> isMatchingCartId)
                //Only the first pair of preference and cart shopping modes is used
                .switchMap(__ -> Observable.combineLatest(currentShoppingModePreference, currentCartShoppingMode, Pair::new).take(1))
                .switchMap(shoppingModes -> {
                    if (shoppingModes.first.equals(ICart.ShoppingMode.CLICK_COLLECT)
                            && shoppingModes.second.equals(ICart.ShoppingMode.SCAN_GO)) {
                        return Observable.just(AppMode.SCAN_GO);
                    } else if (shoppingModes.first.equals(ICart.ShoppingMode.SCAN_GO)
                            && shoppingModes.second.equals(ICart.ShoppingMode.CLICK_COLLECT)) {
                        // Unlike the pair above, this is not limited by take(1), so each later
                        // change of the device flag emits a new mode until the next match replaces
                        // it through switchMap.
                        return activatedScanGo.map(activatedSag -> {
                            if (activatedSag) {
                                return AppMode.SCAN_GO;
                            } else {
                                return AppMode.CNC;
                            }
                        });
                    } else if (shoppingModes.first.equals(ICart.ShoppingMode.SCAN_GO)
                            && shoppingModes.second.equals(ICart.ShoppingMode.SCAN_GO)) {
                        return Observable.just(AppMode.SCAN_GO);
                    } else if (shoppingModes.first.equals(ICart.ShoppingMode.CLICK_COLLECT)
                            && shoppingModes.second.equals(ICart.ShoppingMode.CLICK_COLLECT)) {
                        return Observable.just(AppMode.CNC);
                    } else {
                        return Observable.just(AppMode.NONE);
                    }
                });
    }

    /**
     * An empty stored string and any value other than the name of AppMode.SCAN_GO (the enum's
     * default toString, "SCAN_GO") both map to CLICK_COLLECT.
     */
    private Observable<ICart.ShoppingMode> getShoppingModePreferences() {
        return preferences.getString("current_app_mode")
                .map(previousMode -> {
                    if (previousMode.isEmpty()) {
                        return ICart.ShoppingMode.CLICK_COLLECT;
                    } else if (previousMode.equals(AppMode.SCAN_GO.toString())) {
                        return ICart.ShoppingMode.SCAN_GO;
                    } else {
                        return ICart.ShoppingMode.CLICK_COLLECT;
                    }
                });
    }

    /**
     * A non-empty live order list takes priority, and only its first element is used. The cart id
     * is used only when there are no live orders, and only present values pass on.
     */
    private Observable<String> getEditingCartId() {
        Observable<Optional<String>> cartId = database.getCustomerDetailsManager().getCustomerDetails()
                .toObservable()
                .filter(Optional::isPresent).map(Optional::get)
                .map(customerDetails -> {
                    if (customerDetails.getLiveOrders() != null && customerDetails.getLiveOrders().size() > 0) {
                        return new Optional<>(customerDetails.getLiveOrders().get(0));
                    }
                    return new Optional<>(customerDetails.getCartId());
                });
        return cartId.filter(Optional::isPresent)
                .map(Optional::get);
    }

    /**
     * The previous mode is captured before the preference is overwritten so that a failed cart
     * fetch can restore it. On success the device flag is cleared and customer details are
     * refreshed, and the emitted boolean is that refresh's success.
     */
    public Observable<Boolean> switchToCnc(CustomerServiceApi.getCustomerDetails getCustomerDetails, CartServiceApi.getCart getCart) {
        ICart.ShoppingMode previousShoppingMode = getAppShoppingMode();
        preferences.getSharedPreferences().edit().putInt("shopping_mode", ICart.ShoppingMode.CLICK_COLLECT.ordinal()).apply();
        return getCart.asObservable()
                .switchMap(getCartResponse -> {
                    if (getCartResponse.isSuccessful()) {
                        return doOnAppModeSwitchSuccess(false, getCustomerDetails);
                    } else {
                        return doOnSwitchAppModeError(previousShoppingMode);
                    }
                });
    }

    /**
     * Returns Object because the last step yields either a Boolean or switchToCnc's observable.
     * The ordinal is written before any network call and is corrected later by the error or
     * fallback path if the switch fails.
     */
    public Observable<Object> switchToShopAndScan(CartServiceApi.updateShoppingMode updateShoppingModeCommand, CustomerServiceApi.getCustomerDetails getCustomerDetails, CartServiceApi.getCart getCart, CartServiceApi.deleteCart deleteCart, PickupLocation pickupLocation) {
        //Lock the UI while the switch is taking place
        appUIStateLock.setLock(Boolean.TRUE);
        Booking booking = new Booking();
        booking.setPickupLocation(Optional.create(pickupLocation));
        preferences.getSharedPreferences().edit().putInt("shopping_mode", ICart.ShoppingMode.SCAN_GO.ordinal()).apply();
        return getCart.asObservable()
                .switchMap(getCartResponse -> {
                    Observable<Response<CartResponse>> snsCartResponseObservable;
                    // An existing cart is reused as it is. Only when fetching it fails is a new
                    // SCAN_GO cart posted for the requested location.
                    if (getCartResponse.isSuccessful()) {
                        snsCartResponseObservable = Observable.just(getCartResponse);
                    } else {
                        snsCartResponseObservable = getPostCartResponseAsObservable(ICart.ShoppingMode.SCAN_GO, pickupLocation, updateShoppingModeCommand);
                    }
                    return snsCartResponseObservable;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(response -> {
                    // TRUE is emitted only when the cart's booking already has a location with the
                    // same id. A different id asks the user to replace the cart, and a failed
                    // response or a missing location gives FALSE.
                    if (response.isSuccessful() && response.getResult().getBooking() != null && response.getResult().getBooking().getPickupLocation() != null && response.getResult().getBooking().getPickupLocation().isPresent()) {
                        PickupLocation previousPickupLocation = response.getResult().getBooking().getPickupLocation().get();
                        if (previousPickupLocation.getLocationId().equals(pickupLocation.getLocationId())) {
                            return Observable.just(Boolean.TRUE);
                        }
                        return changeSnsLocationAsObservable(pickupLocation, deleteCart, updateShoppingModeCommand);
                    }
                    return Observable.just(Boolean.FALSE);
                })
                .doOnNext(isSuccess -> {
                    // The lock is released once the location outcome is known, before customer
                    // details are refreshed.
                    appUIStateLock.setLock(Boolean.FALSE);
                })
                .switchMap(wasSuccess -> {
                    if (wasSuccess) {
                        return doOnAppModeSwitchSuccess(true, getCustomerDetails);
                    } else {
                        return doOnSwitchAppModeError(ICart.ShoppingMode.CLICK_COLLECT);
                    }
                })
                .switchMap(isSuccessfulSnsShift -> {
                    if (isSuccessfulSnsShift) {
                        return Observable.just(isSuccessfulSnsShift);
                    } else { //fall back to CNC
                        return switchToCnc(getCustomerDetails, getCart);
                    }
                });
    }

    /**
     * The booking request carries only the location id; its other two fields are passed as null.
     */
    private Observable<Response<CartResponse>> getPostCartResponseAsObservable(ICart.ShoppingMode switchToMode, PickupLocation pickupLocation, CartServiceApi.updateShoppingMode updateShoppingModeCommand) {
        UpdateCartRequest updateCartRequest = new UpdateCartRequest(switchToMode, new BookingRequest(pickupLocation.getLocationId(), null, null));
        return updateShoppingModeCommand.asObservable(updateCartRequest);
    }

    /**
     * A new cart is created only if the user agrees and the delete succeeds. A declined dialog or
     * a failed delete emits FALSE without creating anything.
     */
    public Observable<Boolean> changeSnsLocationAsObservable(PickupLocation newPickupLocation, CartServiceApi.deleteCart deleteCart, CartServiceApi.updateShoppingMode updateShoppingModeCommand) {
        return dialogManager.showDeleteExistingSnsCartWarning()
                .switchMap(shouldDeleteExistingCart -> {
                    if (shouldDeleteExistingCart) {
                        return deleteExistingSnsCartAsObservable(deleteCart);
                    }
                    return Observable.just(Boolean.FALSE);//Didn't delete anything
                })
                .switchMap(shouldCreateNewCart -> {
                    if (shouldCreateNewCart) {
                        return createNewSnsCartAsObservable(newPickupLocation, updateShoppingModeCommand);
                    }
                    return Observable.just(shouldCreateNewCart);
                });
    }

    private Observable<Boolean> deleteExistingSnsCartAsObservable(CartServiceApi.deleteCart deleteCart) {
        return deleteCart.asObservable()
                .map(Response::isSuccessful);
    }

    private Observable<Boolean> createNewSnsCartAsObservable(PickupLocation newPickupLocation, CartServiceApi.updateShoppingMode updateShoppingModeCommand) {
        return getPostCartResponseAsObservable(ICart.ShoppingMode.SCAN_GO, newPickupLocation, updateShoppingModeCommand)
                .map(Response::isSuccessful);
    }

    /**
     * The flag is written before the request, so it stays set even if the customer details call
     * then fails. FALSE is passed as the call's only argument.
     */
    private Observable<Boolean> doOnAppModeSwitchSuccess(boolean isSagCart, CustomerServiceApi.getCustomerDetails getCustomerDetails) {
        preferences.putBoolean("this_device_activated_scan_and_go", isSagCart);
        return getCustomerDetails.asObservable(Boolean.FALSE)
                .map(response -> response.isSuccessful());
    }

    /**
     * Restores the stored ordinal. The device flag is cleared only when restoring CLICK_COLLECT,
     * and the result is always FALSE, so callers treat this path as a failed switch.
     */
    private Observable<Boolean> doOnSwitchAppModeError(ICart.ShoppingMode previousShoppingMode) {
        preferences.getSharedPreferences().edit().putInt("shopping_mode", previousShoppingMode.ordinal()).apply();
        if (previousShoppingMode == ICart.ShoppingMode.CLICK_COLLECT) {
            preferences.putBoolean("this_device_activated_scan_and_go", false);
        }
        return Observable.just(Boolean.FALSE);
    }
}
