/*
 * Builds the Rx streams a live-cart screen binds to: the cart's entries, order number, order
 * cut-off date, pickup slot, store name, subtotal, editability and a cancel-order flow. A
 * preference experience flag picks the cart source: the local database cart manager when the
 * NEW_CART_INFRASTRUCTURE experience is inactive, otherwise the online cart repository. Every
 * other stream is derived from that cart, and the fetched order comes from the cart's order number
 * via getOrder. init must run before any getter is used, because the getters return fields that
 * only init assigns and that are null until then. Cancel clicks from the view drive a cancel
 * request, then an order and cart sync, while a dialog subject is set true and then back to false.
 */
package com.allelin.cnc.viewmodel;

import android.text.TextUtils;

import com.allelin.cart.CartStatus;
import com.allelin.cart.ICart;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.ILiveCartViewController;
import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Order;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDUtilities;
import com.allelin.hybriscart.IHybrisOnlineCart;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LiveCartViewModel {
    private final LDDatabase database;
    private final OrderServiceApi.getOrder getOrder;
    private final OrderServiceApi.cancelOrder cancelOrder;
    private final CartSyncManager cartSyncManager;
    private final HybrisOnlineCartRepository repository;
    private final LDRxPreferences preferences;

    @Inject
    public LiveCartViewModel(LDDatabase database, OrderServiceApi.getOrder getOrder, OrderServiceApi.cancelOrder cancelOrder,
                             CartSyncManager cartSyncManager, HybrisOnlineCartRepository repository, LDRxPreferences preferences) {
        this.database = database;
        this.getOrder = getOrder;
        this.cancelOrder = cancelOrder;
        this.cartSyncManager = cartSyncManager;
        this.repository = repository;
        this.preferences = preferences;
    }

    //OUTPUTS
    private PublishSubject<Boolean> showModifyingDialogSubject = PublishSubject.create();
    /**
     * hide() gives subscribers a read-only view, so only this class can push values into the
     * subject.
     */
    private Observable<Boolean> showModifyingDialog = showModifyingDialogSubject.hide();
    private Observable<String> orderEditCutOffDate;

    public Observable<String> getOrderEditCutOffDate() {
        return orderEditCutOffDate;
    }

    public Observable<String> getPickupTimeSlot() {
        return pickupTimeSlot;
    }

    private Observable<String> pickupTimeSlot;

    public Observable<String> getStoreLocationName() {
        return storeLocationName;
    }

    private Observable<String> storeLocationName;

    public Observable<String> getCartSubtotalFormatted() {
        return cartSubtotalFormatted;
    }

    private Observable<String> cartSubtotalFormatted;

    public Observable<List<ICartEntry>> getEntries() {
        return entries;
    }

    private Observable<List<ICartEntry>> entries;

    public Observable<Boolean> getShowEmptyState() {
        return showEmptyState;
    }

    private Observable<Boolean> showEmptyState;

    public Observable<Boolean> getOrderIsCancelled() {
        return orderIsCancelled;
    }

    public Observable<Boolean> getShowModifyingDialog() {
        return showModifyingDialog;
    }

    private Observable<Boolean> orderIsCancelled;

    public Observable<Boolean> getCanEditOrder() {
        return canEditOrder;
    }

    private Observable<Boolean> canEditOrder;

    public Observable<String> getOrderNumber() {
        return orderNumber;
    }

    private Observable<String> orderNumber;

    public Observable<Object> getShowInProgressCart() {
        return showInProgressCart;
    }

    private Observable<Object> showInProgressCart;

    private Observable<IHybrisOnlineCart> cart;

    /**
     * Assigns every output stream from the view's context and cancel-click stream; calling it
     * again replaces the streams that earlier subscribers hold.
     */
    public void init(ILiveCartViewController view) {
        boolean isLegacyCart = isLegacyModeEnabled();
        initializeCart(isLegacyCart);
        // Emits a placeholder value on each cart emission whose status is not SUBMITTED, as a
        // signal with no data.
        showInProgressCart = cart.map(ICart::getStatus)
                .filter(status -> status != CartStatus.SUBMITTED)
                .map(status -> com.allelin.common.util.Object.NULL);

        initializeEntries(isLegacyCart);

        // distinctUntilChanged stops repeated cart emissions carrying the same number from
        // triggering another getOrder request below.
        orderNumber = cart
                .map(IHybrisOnlineCart::getOrderNumber)
                .distinctUntilChanged();

        // Empty numbers are skipped and unsuccessful responses are dropped, so this emits only on
        // success; share lets subscribers reuse one request stream.
        Observable<Order> order =
                orderNumber.filter(s -> !TextUtils.isEmpty(s))
                        .flatMap(getOrder::asObservable)
                        .filter(Response::isSuccessful)
                        .map(Response::getResult)
                        .map(Order::from)
                        .share();
        // True only while the cart status is SUBMITTED, the opposite of the showInProgressCart
        // condition.
        canEditOrder =
                cart.map(cart -> cart.getStatus().equals(CartStatus.SUBMITTED));

        showEmptyState = entries.map(List::isEmpty);

                orderEditCutOffDate = order.map(order1 ->
                        LDUtilities.formatCutOffDateForOrder(order1,
                                view.getContext()));

        // Emits only when both pickup dates are set; the start shows time only and the end adds
        // month and day, giving the shape "hh:mm a - MMM d, hh:mm a".
        pickupTimeSlot = cart.map(IHybrisOnlineCart::getIBooking)
                .filter(booking -> booking.getPickupStartDate() != null && booking.getPickupEndDate() != null)
                .map(booking -> LDUtilities.format(booking.getPickupStartDate(), "hh:mm a") + " - " +
                        LDUtilities.format(booking.getPickupEndDate(), "MMM d, hh:mm a"));

        storeLocationName = cart.map(IHybrisOnlineCart::getIBooking)
                .filter(booking -> booking.getIPickUpLocation().isPresent())
                .map(booking -> booking.getIPickUpLocation().get().getName());

        // distinctUntilChanged runs on the raw subtotal, so an unchanged amount is not formatted
        // and emitted again.
        cartSubtotalFormatted = cart.compose(LDTranformers.filterIfNull(ICart::getSubTotal))
                .distinctUntilChanged()
                .map(LDNumberFormat::formatCurrency);

        // The dialog is shown before the request; a failed cancel hides it and emits nothing,
        // while a success syncs orders and then the latest cart before hiding it and emitting
        // true.
        orderIsCancelled = view.getCancelOrderClickedAsObservable()
                .doOnNext(o -> showModifyingDialogSubject.onNext(true))
                .withLatestFrom(orderNumber, (o, s) -> s)
                .flatMap(cancelOrder::asObservable)
                .doOnNext(response -> {
                    // Without this branch a failed cancellation would leave the modifying dialog
                    // showing, because the filter below stops the later hide.
                    if (!response.isSuccessful()) {
                        showModifyingDialogSubject.onNext(false);
                    }
                })
                .filter(Response::isSuccessful)
                .doOnNext(response -> cartSyncManager.syncOrders())
                .withLatestFrom(cart, (response, cart) -> cart)
                .flatMap(cart -> cartSyncManager.syncCart(cart, true))
                .doOnNext(response -> showModifyingDialogSubject.onNext(false))
                .map(response -> true);
    }

    /**
     * Legacy mode is the inverse of the experience's active state: an inactive experience selects
     * the database cart.
     */
    private boolean isLegacyModeEnabled() {
        boolean active = preferences.getExperience(AdobeTargetFlag.NEW_CART_INFRASTRUCTURE).getActive();
        return !active;
    }

    /**
     * The parameter carries the legacy flag; when true, empty optionals from the cart manager are
     * unwrapped away and each cart is widened to IHybrisOnlineCart before the Flowable becomes an
     * Observable.
     */
    private void initializeCart(boolean cartToggled) {
        if (cartToggled) {
            cart = database.getCartManager().getCart().compose(RxOptional.unwrap())
                    .<IHybrisOnlineCart>map(cart -> cart)
                    .toObservable();
        } else {
            cart = repository.cart();
        }
    }

    /**
     * Both branches drop entries whose required quantity is not above zero and then sort by
     * ascending entry number; the legacy branch also keeps only ICartEntry instances.
     */
    private void initializeEntries(boolean cartToggled) {
        if (cartToggled) {
            entries =
                    database.
                            getCartManager().
                            getEntriesAsFlowable()
                            .flatMapSingle(list ->

                                    Flowable.fromIterable(list)
                                            .filter(entry -> ICartEntryKt.requireQuantity(entry) > 0)
                                            .filter(entry -> entry instanceof ICartEntry)
                                            .map(entry -> (ICartEntry) entry).toList()
                            )
                            .toObservable()
                            .map(list -> {

                                        // Sorts the list built by toList in place, so entry
                                        // numbers 3, 1, 2 come out as 1, 2, 3.
                                        Collections.sort(list, (entry, entry1) ->
                                                Integer.compare(entry.getEntryNumber(), entry1.getEntryNumber())
                                        );
                                        return list;
                                    }
                            );
        } else {
            // Reads repository.cart() directly, the same source initializeCart uses in this
            // branch, and skips carts whose entry list is null.
            entries = repository.cart()
                    .compose(LDTranformers.filterIfNull(IHybrisOnlineCart::getEntryItems))
                    .flatMapSingle(cartItems ->
                    Flowable.fromIterable(cartItems).filter(entry -> ICartEntryKt.requireQuantity(entry) > 0).toList())
                    .map(list -> {
                Collections.sort(list, (entry, entry1) ->
                        Integer.compare(entry.getEntryNumber(), entry1.getEntryNumber()));
                return list;
            });

        }
    }


}
