/*
 * Turns the local cart table and a stream of network states into observables that the
 * shop-and-scan main screen binds to: the pickup store name, a store id emitted on each feedback
 * request, a checkout trigger, and the text, colour and visibility of a network banner. The
 * constructor only stores collaborators, and every stream field stays null until init is called
 * with the view controller, so init must run before any getter is read. Init also subscribes one
 * chain itself. Confirming "leave" reverts a ready checkout when needed and then switches app
 * mode, and this chain is tied to the controller's lifecycle.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.net.NetworkInfo;

import com.allelin.cart.CartStatus;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IShopAndScanMainViewController;
import com.allelin.common.AppModeManager;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.util.LDLog;
import com.allelin.pcxcore.resourceaccessors.ColorResourceAccessor;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ShopAndScanMainViewModel {
    /**
     * Raw connectivity states. Init wraps this source in distinctUntilChanged before any banner
     * stream uses it.
     */
    private final Observable<NetworkInfo.State> networkConnectedAsObservable;
    private final AppModeManager appModeManager;
    private final CartServiceApi.revertScanAndGoCheckout revertScanAndGoCheckout;
    private final CartServiceApi.getCart getCart;
    private final CustomerServiceApi.getCustomerDetails getCustomerDetails;
    private final LDDatabase database;

    /**
     * These package-visible streams, and provideStoreFeedback, are assigned only in init, so
     * reading them earlier yields null.
     */
    Observable<StringResourceAccessor> networkState;
    Observable<ColorResourceAccessor> networkStateBackground;
    Observable<String> location;
    Observable<Boolean> showNetworkState;
    private Observable<String> provideStoreFeedback;
    Observable<Object> showCheckout;

    @Inject
    public ShopAndScanMainViewModel(Observable<NetworkInfo.State> networkConnectedAsObservable, AppModeManager appModeManager, CartServiceApi.revertScanAndGoCheckout revertScanAndGoCheckout, CartServiceApi.getCart getCart, CustomerServiceApi.getCustomerDetails getCustomerDetails, LDDatabase database) {
        this.networkConnectedAsObservable = networkConnectedAsObservable;
        this.appModeManager = appModeManager;
        this.revertScanAndGoCheckout = revertScanAndGoCheckout;
        this.getCart = getCart;
        this.getCustomerDetails = getCustomerDetails;
        this.database = database;
    }

    public Observable<StringResourceAccessor> getNetworkState() {
        return networkState;
    }

    public Observable<ColorResourceAccessor> getNetworkStateBackground() {
        return networkStateBackground;
    }

    public Observable<Boolean> getShowNetworkState() {
        return showNetworkState;
    }

    public Observable<String> getProvideStoreFeedback() {
        return provideStoreFeedback;
    }

    public Observable<Object> getShowCheckout() {
        return showCheckout;
    }

    public Observable<String> getLocation() {
        return location;
    }

    /**
     * Builds every stream from the shared cart and network sources. Each call replaces the stream
     * fields and subscribes a new leave-flow chain.
     */
    public void init(IShopAndScanMainViewController controller) {
        // Empty lists are dropped and only the first cart is kept, so nothing downstream fires
        // until a cart exists. The database source is converted to an Observable.
        Observable<Cart> cartObservable = database.getCartManager()
                .getCartAsObservable()
                .filter(carts -> !carts.isEmpty())
                .map(carts -> carts.get(0))
                .toObservable();

        // The pickup location arrives wrapped in an optional, which unwrap turns back into the
        // location before its name is read.
        location =
                cartObservable.map(cart -> cart.getBooking().getPickupLocation())
                        .compose(RxOptional.unwrap())
                        .map(pickupLocation -> pickupLocation.getName());

        // Each feedback menu event is paired with the most recent cart. withLatestFrom drops
        // events that arrive before any cart was emitted, so an early tap yields no store id.
        provideStoreFeedback =
                controller.getProvideFeedbackMenuEvents()
                        .withLatestFrom(cartObservable, (unit, cart) -> cart)
                        .map(cart -> cart.getBooking())
                        .map(booking -> booking.getPickupLocation())
                        .compose(RxOptional.unwrap())
                        .map(PickupLocation::getStoreId);

        // Because of distinctUntilChanged, repeated states such as CONNECTED, CONNECTED reach the
        // banner streams once, and each distinct state is logged.
        Observable<NetworkInfo.State> connectedStateObservable =
                networkConnectedAsObservable.distinctUntilChanged()
                        .doOnNext(networkState -> LDLog.e(networkState.toString()));

        // Any state other than CONNECTED shows the banner at once.
        Observable<Boolean> show =
                connectedStateObservable
                        .filter(networkState -> networkState != NetworkInfo.State.CONNECTED)
                        .map(state -> true);
        // Debounce runs before the filter, so hiding needs 3 quiet seconds ending on CONNECTED.
        // For example, CONNECTED then CONNECTING within 3 seconds emits only CONNECTING, which is
        // filtered out, while CONNECTED held for 3 seconds emits false.
        Observable<Boolean> hide =
                connectedStateObservable
                        .debounce(3, TimeUnit.SECONDS)
                        .filter(networkState -> networkState == NetworkInfo.State.CONNECTED)
                        .map(state -> false);
        // Startup case: if the very first state is already CONNECTED, false is emitted immediately
        // instead of after the 3-second debounce.
        Observable<Boolean> startHidden =
                connectedStateObservable
                        .firstElement()
                        .filter(networkState -> networkState == NetworkInfo.State.CONNECTED)
                        .map(networkState -> false)
                        .toObservable();

        // The merge emits in time order, so the latest value decides visibility. A disconnect's
        // true after an earlier false shows the banner again.
        showNetworkState = Observable.merge(show, hide, startHidden);

		// distinctUntilChanged on the status makes the trigger fire once per transition into
		// READY_FOR_ACTION, not on every cart update while the status stays there.
		showCheckout = cartObservable
                .map(Cart::getStatus)
                .distinctUntilChanged()
                .map(cartStatus -> cartStatus.equals(CartStatus.READY_FOR_ACTION))
                .filter(b -> b)
				.map(b -> com.allelin.common.util.Object.NULL);

        // Leave flow: each confirmation from the modal continues on the io scheduler. If no cart
        // has been emitted yet, withLatestFrom drops the confirmation and nothing happens.
        controller.getLeaveShopAndScanClicked()
                .flatMap(unit -> controller.showLeaveShopAndScanConfirmationModal())
                .observeOn(Schedulers.io())
                .withLatestFrom(cartObservable, (o, cart) -> cart)
                .map(cart -> cart.getStatus())
                .flatMap(status -> {
                    // A cart already in READY_FOR_ACTION is reverted before leaving. Any other
                    // status passes straight through.
                    if (status.equals(CartStatus.READY_FOR_ACTION)) {
                        return revertScanAndGoCheckout.asObservable();
                    } else {
                        // Either branch then reaches the app mode switch, which gets the customer
                        // and cart fetchers. The emitted status itself is ignored there.
                        return Observable.just(status);
                    }
                })
                .flatMap(status -> appModeManager.switchToCnc(getCustomerDetails, getCart))
                .compose(controller.bindToLifecycle())
                .subscribe();

        networkStateBackground =
                connectedStateObservable
                        .map(networkState -> {
                            // Green for connected, orange for connecting, red for the four
                            // remaining states. The return after the switch exists because Java
                            // does not treat an enum switch as exhaustive.
                            switch (networkState) {
                                case CONNECTED:
                                    return new ColorResourceAccessor(R.color.global_light_green);
                                case CONNECTING:
                                    return new ColorResourceAccessor(R.color.global_light_orange);
                                case DISCONNECTED:
                                case DISCONNECTING:
                                case SUSPENDED:
                                case UNKNOWN:
                                    return new ColorResourceAccessor(R.color.global_red);
                            }
                            return ColorResourceAccessor.Companion.getEmpty();
                        });

        networkState =
                connectedStateObservable
                        .map(networkState -> {
                            // Uses the same state grouping as the colour stream, so banner text
                            // and background always match for a given state.
                            switch (networkState) {
                                case CONNECTED:
                                    return new StringResourceAccessor(R.string.sg_home_online);
                                case CONNECTING:
                                    return new StringResourceAccessor(R.string.and_sns_network_state_connecting);
                                case DISCONNECTED:
                                case DISCONNECTING:
                                case SUSPENDED:
                                case UNKNOWN:
                                    return new StringResourceAccessor(R.string.sg_home_offline);
                            }
                            return StringResourceAccessor.Companion.getEmpty();
                        });
    }
}
