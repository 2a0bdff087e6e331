/*
 * Exposes one stored order, picked by id from the local order database, as Rx streams that a
 * live-order screen binds to. Every stream field stays null until init runs, so init must be
 * called before any getter is used. Almost every stream is derived from orderObservable, which
 * re-emits the matching order each time the database order list emits. Two chains start from
 * controller clicks: one cancels the order and then resyncs orders and the current cart, and the
 * other copies product ids from the local cart into the shopping list. reloadOrder fetches the
 * order from the server while it is in a live status.
 */
package com.allelin.cnc.viewmodel;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.allelin.cart.CartStatus;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.checkoutui.ShippingAddressExtKt;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ILiveOrderViewController;
import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.cart.OrderResponse;
import com.allelin.common.api.models.common.GeoPoint;
import com.allelin.common.api.models.pickupLocation.StoreDetails;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.Order;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.PaymentInfoUtils;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.StringExtKt;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Holds no subscriptions of its own; the streams are cold, so each subscriber runs its own
 * database and network work.
 */
public class LiveOrderViewModel extends AbstractCheckoutViewModel {

    /**
     * Package-visible stream fields that are also returned by getters; null until init assigns
     * them.
     */
    Observable<Boolean> orderIsLive;
    Observable<String> loyaltyPoints;
    Observable<Response<OrderResponse>> reloadOrder;
    /**
     * Money values formatted through LDNumberFormat.formatCurrency, plus the label that goes with
     * the fee.
     */
    Observable<String> subtotal, totalPrice, savings, pickupFee, pickupFeeTitle;

    private final IBannerManager bannerManager;
    private OrderServiceApi.getOrder getOrderApi;
    private OrderServiceApi.cancelOrder cancelOrderApi;
    private LDDatabase database;
    private CartSyncManager cartSyncManager;
    private final ShoppingListManager shoppingListManager;

    /**
     * Every stored order, converted from the database stream; the other order streams filter this
     * one.
     */
    private Observable<List<Order>> orders;
    private Observable<Order> orderObservable;
    private Observable<Boolean> orderIsEmpty;
    private Observable<String> orderNumber, orderDate;
    private Observable<String> orderEditCutOffDate;
    private Observable<Boolean> orderIsCancelled;
    private Observable<String> paymentInfo, taxTotal, storeType;
    private Observable<Object> addToFavourites;
    private Observable<String> comments;
    private Single<Boolean> showMap;
    private Observable<String> phoneNumber;
    private Observable<Optional<GeoPoint>> address;
    private Observable<LatLng> addressLatLng;
    private Observable<Boolean> showPickupInstructions;
    private Observable<String> pickupLocationInstructions;
    /**
     * A Flowable rather than an Observable, converted with a BUFFER backpressure strategy in init.
     */
    private Flowable<Integer> totalItems;
    private Observable<List<ICartEntry>> entries;

    public Observable<Boolean> getOrderIsLive() {
        return orderIsLive;
    }

    public Observable<String> getOrderEditCutOffDate() {
        return orderEditCutOffDate;
    }

    public Observable<String> getOrderNumber() {
        return orderNumber;
    }

    public Observable<String> getPhoneNumber() {
        return phoneNumber;
    }

    public Observable<LatLng> getAddressLatLng() {
        return addressLatLng;
    }

    public Observable<String> getOrderDate() {
        return orderDate;
    }

    public Observable<String> getPickupLocationInstructions() {
        return pickupLocationInstructions;
    }

    public Observable<Boolean> getShowPickupInstructions() {
        return showPickupInstructions;
    }

    public Observable<Boolean> getOrderIsCancelled() {
        return orderIsCancelled;
    }

    public Observable<Object> getAddToFavourites() {
        return addToFavourites;
    }

    public Observable<Boolean> getOrderIsEmpty() {
        return orderIsEmpty;
    }

    public Observable<String> getStoreType() {
        return storeType;
    }

    public Observable<String> getPaymentInfo() {
        return paymentInfo;
    }

    public Observable<String> getTaxTotal() {
        return taxTotal;
    }

    public Observable<Order> getOrderObservable() {
        return orderObservable;
    }

    public Observable<List<Order>> getOrders() {
        return orders;
    }

    public Observable<Optional<GeoPoint>> getAddress() {
        return address;
    }

    public Flowable<Integer> getTotalItems() {
        return totalItems;
    }

    public Observable<List<ICartEntry>> getEntries() {
        return entries;
    }

    public Observable<String> getComments() {
        return comments;
    }

    public Single<Boolean> getShowMap() {
        return showMap;
    }

    public Observable<String> getSubtotal() {
        return subtotal;
    }

    public Observable<String> getTotalPrice() {
        return totalPrice;
    }

    public Observable<String> getPickupFee() {
        return pickupFee;
    }

    public Observable<String> getPickupFeeTitle() {
        return pickupFeeTitle;
    }

    public Observable<String> getSavings() {
        return savings;
    }

    public Observable<String> getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public Observable<Response<OrderResponse>> getReloadOrder() {
        return reloadOrder;
    }

    /**
     * Only stores collaborators; no stream exists until init is called.
     */
    @Inject
    public LiveOrderViewModel(LDDatabase database, ShoppingListManager shoppingListManager, OrderServiceApi.getOrder getOrderApi, OrderServiceApi.cancelOrder cancelOrderApi, IBannerManager bannerManager, CartSyncManager cartSyncManager) {
        // The database goes to the superclass and is also kept here for the order, cart and entry
        // queries made in init.
        super(database);

        this.shoppingListManager = shoppingListManager;
        this.getOrderApi = getOrderApi;
        this.cancelOrderApi = cancelOrderApi;
        this.database = database;
        this.cartSyncManager = cartSyncManager;
        this.bannerManager = bannerManager;
    }

    /**
     * Rebuilds every stream for orderId, replacing streams from any earlier call, and wires the
     * click streams from controller into the cancel and favourites chains.
     */
    public void init(ILiveOrderViewController controller, String orderId, boolean refresh) {
        super.init(controller);

        orders = database.getOrderDbManager()
                .getOrdersAsObservable()
                .toObservable();

        // Flattens each list emission into single orders and keeps those whose id equals orderId,
        // so every database update re-emits the order and nothing is emitted while no stored order
        // matches.
        orderObservable = orders.flatMapIterable(s -> s)
                .filter(order -> order.getOrderId()
                        .equals(orderId));

        // Live means status SUBMITTED, READY_FOR_ACTION or READY_FOR_PICK_UP; distinctUntilChanged
        // stops repeated database emissions with an unchanged status from re-firing reloadOrder.
        orderIsLive = orderObservable.map(o -> o.getStatus()
                .equals(CartStatus.SUBMITTED) || o.getStatus()
                .equals(CartStatus.READY_FOR_ACTION) || o.getStatus()
                .equals(CartStatus.READY_FOR_PICK_UP))
                .distinctUntilChanged();

        // startWith gives subscribers the order id at once, before the database answers, so the
        // cancel chain's withLatestFrom always has a value to use; distinctUntilChanged drops the
        // real number if it equals the id.
        orderNumber = orderObservable.map(Cart::getOrderNumber)
                .startWith(orderId)
                .distinctUntilChanged();

        timeSlot = orderObservable.map(Cart::getBooking)
                .map(b -> {
                    // A range is shown only when both ends exist: the start with month, day and
                    // time, the end with time only; otherwise the no-timeslot text is used.
                    if (b.getPickupStartDate() != null && b.getPickupEndDate() != null) {
                        return LDUtilities.format(b.getPickupStartDate(), "MMM d, hh:mm a") + " - " + LDUtilities.format(b.getPickupEndDate(), "hh:mm a");
                    } else {
                        return controller.getContext()
                                .getString(R.string.booking_view_no_timeslot);
                    }
                });

        // Copies the entry set into a new ArrayList, so the list follows the set's iteration
        // order.
        entries = orderObservable.map(Cart::getEntries)
                .map(ArrayList::new);

        storeLocation = orderObservable.map(order -> {
            if (order.getBooking()
                    .isDelivery()) {

                // Delivery orders fill the name and postal-code keys of a template with the
                // shipping address's full name and formatted address.
                return StringExtKt.replaceAll(controller.getContext()
                        .getString(R.string.checkout_delivery_to_name_postalCode),
                                new Pair<>(controller.getContext()
                                        .getString(R.string.key_name), ShippingAddressExtKt.fullName(order.getShippingAddress())), new Pair<>(controller.getContext()
                                        .getString(R.string.key_postalCode), ShippingAddressExtKt.formatAddress(order.getShippingAddress())));
            } else {
                // Pickup orders show the pickup location name; a placeholder location with an
                // empty name stands in when none is set, so the result is an empty string rather
                // than an error.
                return order.getBooking()
                        .getPickupLocation()
                        .orDefault(() -> {
                            PickupLocation n = new PickupLocation();
                            n.setName("");
                            return n;
                        }).getName();
            }
        });


        orderEditCutOffDate = orderObservable.map(order -> LDUtilities.formatCutOffDateForOrder(order, controller.getContext()));

        // Used by the cancel chain through withLatestFrom, which drops a successful cancel if no
        // cart has been emitted yet; unwrap drops empty optionals so only real carts count. A
        // failed cancel response is filtered out, so orderIsCancelled emits nothing for it, and
        // each syncOrders emission starts its own cart sync.
        final Observable<Cart> cartObservable = database.getCartManager()
                .getCart()
                .compose(RxOptional.unwrap())
                .toObservable();

        // Cancel the order, then resync the orders and the current cart
        orderIsCancelled = controller.getCancelOrderClickedAsObservable()
                .withLatestFrom(orderNumber, (o, s) -> s)
                .flatMap(s -> cancelOrderApi.asObservable(s))
                .filter(Response::isSuccessful)
                .flatMap(r -> cartSyncManager.syncOrders(), (r, o) -> r)
                .withLatestFrom(cartObservable, (r, o) -> o)
                .flatMap(cart -> cartSyncManager.syncCart(cart, true))
                .map(r -> true);

        // True when the order has no entries; used to tell an empty order apart from one with
        // items.
        orderIsEmpty = orderObservable.map(Cart::getEntries)
                .map(Set::isEmpty);

        // formatNumber returns null when it cannot format the number for the locale's country;
        // that becomes an empty string and is filtered out, so nothing is emitted, even for the
        // text fallback from getOrderContactNumber.
        phoneNumber = orderObservable.map(order -> getOrderContactNumber(controller, order))
                .map(number -> {
                    String formatted = PhoneNumberUtils.formatNumber(number, LocaleUtils.getLocale().getCountry());
                    return formatted != null ? formatted : "";
                })
                .filter(phone -> !TextUtils.isEmpty(phone))
                .map(numbr -> numbr);

        // Only orders with a booking and a pickup location pass the filter, and combineLatest
        // waits for both a UI config and such an order. A delivery order with a shipping address
        // gets the delivery tab title; any other passing order gets pickup details built from its
        // location and the UI config.
        storeType = Observable.combineLatest(bannerManager.getUiConfig(), orderObservable.filter(order -> order.getBooking() != null && order.getBooking()
                .getPickupLocation()
                .isPresent()), android.util.Pair::new)
                .map(u -> {
                    if (u.second.getBooking()
                            .isDelivery() && u.second.getShippingAddress() != null) {
                        return controller.getContext()
                                .getString(R.string.fulfillment_selection_tab_title_delivery);
                    } else {
                        return LDUtilities.formatPcExpressPickupDetail(u.second.getBooking()
                                .getPickupLocation()
                                .get(), controller.getContext(), null, u.first).toString();
                    }
                });

        // Emits the pickup location's geo point only for non-delivery orders that have a location,
        // and an empty optional otherwise, so the stream emits once for every order update.
        address = orderObservable.map(order -> {
            if (order.getBooking()
                    .isDelivery() == false && order.getBooking()
                    .getPickupLocation()
                    .isPresent()) {
                return Optional.create(order.getBooking()
                        .getPickupLocation()
                        .get()
                        .getGeoPoint());
            } else {
                return Optional.<GeoPoint>nill();
            }
        });

        // Skips empty optionals so a LatLng is built only from a real geo point.
        addressLatLng = address.filter(geoPoint -> geoPoint.isPresent())
                .map(geoPoint -> new LatLng(geoPoint.get().getLatitude(), geoPoint.get().getLongitude()));

        // The formatter is created inside the lambda on every emission, so no SimpleDateFormat
        // instance is shared between threads; the pattern gives the full month name and a
        // two-digit day in the Canada locale.
        orderDate = orderObservable.map(order -> {
            SimpleDateFormat sdfDate = new SimpleDateFormat("MMMM dd", Locale.CANADA);

            // Without a pickup start date the no-date title is used; otherwise the formatted date
            // fills the key_order_date slot of the live-order title.
            if (order.getBooking()
                    .getPickupStartDate() == null) {
                return controller.getContext()
                        .getString(R.string.live_order_title_no_date);
            } else {
                return StringReplacementUtils.replaceText(controller.getContext(), R.string.key_order_date, sdfDate.format(order.getBooking()
                        .getPickupStartDate()), R.string.and_live_order_title)
                        .toString();
            }
        });

        // Orders without a pickup location emit nothing, so showPickupInstructions also stays
        // silent for them.
        pickupLocationInstructions = orderObservable.map(order -> order.getBooking()
                .getPickupLocation())
                .filter(geoPoint -> geoPoint.isPresent())
                .map(geoPoint -> geoPoint.get())
                .compose(LDTranformers.filterIfNull(PickupLocation::getPickupInstructions));

        // True only for non-empty instruction text.
        showPickupInstructions = pickupLocationInstructions.map(instructions -> !TextUtils.isEmpty(instructions));

        // Add the products of the cart entries with a positive quantity to the shopping list
        addToFavourites = controller.getAddToFavouritesClickedAsObservable()
                .share()
                .flatMap(u -> database.getCartManager()
                        .getEntriesAsFlowable()
                        .take(1)
                        .toObservable())
                .flatMapSingle(list -> Flowable.fromIterable(list)
                        .filter(e -> ICartEntryKt.requireQuantity(e) > 0)
                        .toList())
                .distinctUntilChanged()
                .map(mapping -> LDList.mutate(mapping, e -> e.getProduct() != null ? e.getProduct().getId() : ""))
                .flatMap(shoppingListManager::addProductsToShoppingList)
                .filter(Response::isSuccessful)
                .map(response -> com.allelin.common.util.Object.NULL);

        // combineLatest re-fires when either input changes, so if the startWith id differs from
        // the real order number, a live order is fetched once for each value; a non-live status or
        // empty number fetches nothing. subscribeOn moves the upstream subscription onto the IO
        // scheduler.
        reloadOrder = Observable.combineLatest(orderIsLive, orderNumber, android.util.Pair::new)
                .filter(pair -> pair.first == true && !TextUtils.isEmpty(pair.second))
                .flatMap(p -> getOrderApi.asObservable(p.second))
                .subscribeOn(Schedulers.io());

        // orNull hands null to the formatter when the order has no payment info.
        paymentInfo = orderObservable.map(Cart::getPaymentInfo)
                .map(paymentInfo -> {
                    return PaymentInfoUtils.getFormattedCardInfo(paymentInfo.orNull(), controller.getContext());
                });

        // The subtotal goes through LDTranformers.filterIfNull before formatting, unlike the
        // total, tax and savings, which are formatted directly.
        subtotal = orderObservable.compose(LDTranformers.filterIfNull(Cart::getSubTotal))
                .map(LDNumberFormat::formatCurrency);

        totalPrice = orderObservable.map(Cart::getTotalPrice)
                .map(LDNumberFormat::formatCurrency);

        // The fee is the booking charge; pickupFeeTitle picks the delivery or pickup label for it
        // from the same booking flag.
        pickupFee = orderObservable.map(Cart::getBooking)
                .map(Booking::getCharge)
                .map(LDNumberFormat::formatCurrency);

        pickupFeeTitle = orderObservable.map(order -> {
            if (order.getBooking()
                    .isDelivery()) {
                return controller.getContext()
                        .getString(R.string.cart_delivery_fee);
            } else {
                return controller.getContext()
                        .getString(R.string.cart_pickup_fee);
            }
        });

        taxTotal = orderObservable.map(Cart::getTotalTax)
                .map(LDNumberFormat::formatCurrency);

        savings = orderObservable.map(Cart::getTotalDiscounts)
                .map(LDNumberFormat::formatCurrency);
        // Passed through as stored, with no formatting.
        loyaltyPoints = orderObservable.map(Cart::getLoyaltyPoints);

        // A null comment becomes an empty string.
        comments = orderObservable.map(o -> o.getComment() == null ? "" : o.getComment());

        // Sums the quantities of all entries, for example quantities 2 and 3 give 5; an order with
        // no entries gives 0.
        totalItems = orderObservable.map(Cart::getEntries)
                .map(set -> {
                    Integer count = 0;
                    for (EntriesItem e : set) {
                        count += ICartEntryKt.requireQuantity(e);
                    }

                    return count;
                })
                .toFlowable(BackpressureStrategy.BUFFER);

        // Emits true for the first non-delivery order and then ends; the Single errors only if the
        // order stream completes before one arrives, and delivery orders never make it emit.
        showMap = orderObservable.map(order -> !order.getBooking()
                .isDelivery())
                .filter(Boolean::booleanValue)
                .firstOrError();
    }

    /**
     * Order of preference: the pickup location's order contact number, then its store's phone
     * number, then a text resource; orders without a pickup location go straight to that resource.
     * For example, an empty contact number together with a store phone returns the store phone.
     */
    private String getOrderContactNumber(ILiveOrderViewController controller, Order order) {
        String number;
        if (order.getBooking()
                .getPickupLocation()
                .isPresent()) {
            number = order.getBooking()
                    .getPickupLocation()
                    .get()
                    .getOrderContactNumber();
            // A null or empty contact number both fall through to the store details.
            if (number == null || number.isEmpty()) {
                StoreDetails storeDetails = order.getBooking()
                        .getPickupLocation()
                        .get()
                        .getStoreDetails();
                if (order.getBooking()
                        .getPickupLocation()
                        .get()
                        .getStoreDetails() != null && storeDetails.getPhoneNumber() != null) {
                    number = storeDetails.getPhoneNumber();
                } else {
                    number = controller.getContext()
                            .getString(R.string.downtime_screen_help_details_part4);
                }
            }
        } else {
            number = controller.getContext()
                    .getString(R.string.downtime_screen_help_details_part4);
        }
        return number;
    }


}
