/*
 * Derives the home page's active-order card from the first stored order and the online cart. init
 * builds one Rx stream per card element (title, subtitle, icon, button labels, analytics actions,
 * phone and order number), and each is fed by one shared order stream. Title and subtitle also
 * combine a flag telling whether any cart order uses courier fulfillment, and the phone number
 * also combines the current banner's contact info. Every getter returns null until init has run.
 * Callers subscribe to the returned streams and get updates whenever the stored orders, the cart
 * or the banner info change.
 */
package com.allelin.common.view;

import android.content.Context;
import android.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.cart.CartStatus;
import com.allelin.cnc.R;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.db.entity.Order;
import com.allelin.common.util.LDUtilities;
import com.allelin.onlinecart.FulfillmentType;
import com.allelin.onlinecart.IOnlineCart;
import com.allelin.onlinecart.IOnlineCartRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class HomePageBookingViewModel {

    private final LDDatabase database;
    private final IOnlineCartRepository cartRepository;
    private final AppInfoRepository appInfoRepository;

    /**
     * Set only by init, so these stay null before it runs.
     */
    private Observable<String> title;
    private Observable<String> subtitle;
    private Observable<Integer> iconResourceId;

    private Observable<Boolean> canEditOrder;

    private Observable<String> primaryButtonTitle;

    private Observable<Boolean> secondaryButtonVisibility;
    private Observable<String> secondaryButtonTitle;
    private Observable<com.allelin.analytics.Analytics.Action> primaryAnalyticAction;
    private Observable<com.allelin.analytics.Analytics.Action> secondaryAnalyticAction;
    private Observable<String> phoneNumber;
    private Observable<String> orderNumber;

    @Inject
    public HomePageBookingViewModel(
            LDDatabase database,
            IOnlineCartRepository cartRepository,
            AppInfoRepository appInfoRepository) {
        super();
        this.database = database;
        this.cartRepository = cartRepository;
        this.appInfoRepository = appInfoRepository;
    }

    public LDDatabase getDatabase() {
        return database;
    }

    public IOnlineCartRepository getCartRepository() {
        return cartRepository;
    }

    public AppInfoRepository getAppInfoRepository() {
        return appInfoRepository;
    }

    public Observable<String> getTitle() {
        return title;
    }

    public Observable<String> getSubtitle() {
        return subtitle;
    }

    public Observable<Boolean> getCanEditOrder() {
        return canEditOrder;
    }

    public Observable<String> getPrimaryButtonTitle() {
        return primaryButtonTitle;
    }

    public Observable<Boolean> getSecondaryButtonVisibility() {
        return secondaryButtonVisibility;
    }

    public Observable<String> getSecondaryButtonTitle() {
        return secondaryButtonTitle;
    }

    public Observable<Integer> getIconResourceId() {
        return iconResourceId;
    }

    public Observable<com.allelin.analytics.Analytics.Action> getPrimaryAnalyticAction() {
        return primaryAnalyticAction;
    }

    public Observable<com.allelin.analytics.Analytics.Action> getSecondaryAnalyticAction() {
        return secondaryAnalyticAction;
    }

    public Observable<String> getPhoneNumber() {
        return phoneNumber;
    }

    public Observable<String> getOrderNumber() {
        return orderNumber;
    }

    public void init(Context context) {

        // Emits true while the cart holds at least one courier-fulfilled order. Each cart emission
        // becomes a list of its courier orders, and switchMapSingle drops the work for an older
        // cart when a newer one arrives; the list is then reduced to non-empty. defaultIfEmpty
        // gives false only if the cart stream completes without emitting. distinctUntilChanged
        // keeps repeated equal flags from re-triggering the combined title and subtitle.
        Observable<Boolean> hasCourierOrder = cartRepository.cart()
                .map(IOnlineCart::getOrders)
                .switchMapSingle(orders -> Observable.fromIterable(orders)
                        .filter(order -> order.getFulfillment().getType() == FulfillmentType.courier)
                        .toList())
                .map(courierOrders -> !courierOrders.isEmpty())
                .defaultIfEmpty(false)
                .distinctUntilChanged();

        // Empty order lists are dropped rather than mapped, so the card streams keep their last
        // values instead of failing on get(0). Only the first order in the list is shown. share()
        // lets the many streams below use one database subscription while any of them is
        // subscribed, but a late subscriber sees only later emissions.
        Observable<Order> orderObservable = database.getOrderDbManager()
                .getOrdersAsObservable()
                .toObservable()
                .filter(orders -> !orders.isEmpty())
                .map(orders -> orders.get(0))
                .share();

        orderNumber = orderObservable.map(Order::getOrderId)
                .distinctUntilChanged();

        // combineLatest emits only after both the order and the courier flag have emitted once.
        // Example: a READY_FOR_PICK_UP order with a courier order in the cart yields the
        // courier-ready title; without one it yields the plain ready title.
        title = Observable.combineLatest(orderObservable, hasCourierOrder, (order, hasCourierOrder1) -> {
            if (order.getStatus().equals(CartStatus.SUBMITTED)) {
                return context.getString(R.string.order_status_title_submitted);
            } else if (order.getStatus() == CartStatus.READY_FOR_ACTION) {
                return context.getString(R.string.and_home_page_booking_preparing_title);
            } else if (order.getStatus() == CartStatus.READY_FOR_PICK_UP) {
                if(hasCourierOrder1){
                    return context.getString(R.string.active_order_ready_for_courier_title);
                }
                return context.getString(R.string.order_status_title_ready);
            } else {
                // Other statuses map to an empty string, which the filter below drops, so the
                // title keeps its previous text.
                return "";
            }
        }).filter(title -> !title.isEmpty());


        // Courier orders show a delivery date and all others a cut-off date; unlike the title,
        // every status emits here.
        subtitle = Observable.combineLatest(orderObservable, hasCourierOrder, (order, hasCourierOrder1) -> {
            if(hasCourierOrder1){
                return LDUtilities.formatDeliveryDateForCourierOrder(order, context);
            }
            return LDUtilities.formatCutOffDateForOrder(order, context);
        });

        // Only a SUBMITTED order can be edited; every other status emits false.
        canEditOrder = orderObservable.map(order -> order.getStatus() == CartStatus.SUBMITTED)
                .share();

        // For unknown statuses, Observable.empty() inside flatMap emits nothing, so the label
        // stays as it was. READY_FOR_ACTION and READY_FOR_PICK_UP share the same view-order label.
        primaryButtonTitle = orderObservable.flatMap((Function<Order, Observable<String>>) order -> {
            if (order.getStatus() == CartStatus.SUBMITTED) {
                return Observable.just(
                        context.getString(R.string.and_home_page_booking_edit_order).toUpperCase());
            } else if (order.getStatus() == CartStatus.READY_FOR_ACTION) {
                return Observable.just(context.getString(R.string.cart_button_view_order).toUpperCase());
            } else if (order.getStatus() == CartStatus.READY_FOR_PICK_UP) {
                return Observable.just(context.getString(R.string.cart_button_view_order).toUpperCase());
            } else {
                return Observable.empty();
            }
        });

        // Pairs with the primary button label: edit for SUBMITTED, order details for
        // READY_FOR_ACTION, view order for READY_FOR_PICK_UP, and nothing otherwise.
        primaryAnalyticAction = orderObservable.flatMap((Function<Order, Observable<Analytics.Action>>) order -> {
            if (order.getStatus().equals(CartStatus.SUBMITTED)) {
                return Observable.just(Analytics.Action.HOMEPAGE_EDIT_ORDER);
            } else if (order.getStatus().equals(CartStatus.READY_FOR_ACTION)) {
                return Observable.just(Analytics.Action.HOMEPAGE_VIEW_ORDER_DETAILS);
            } else if (order.getStatus().equals(CartStatus.READY_FOR_PICK_UP)) {
                return Observable.just(Analytics.Action.HOMEPAGE_VIEW_ORDER);
            }
            return Observable.empty();
        });


        // Emits false for every non-pickup status, which hides the secondary button, while the
        // title and action streams below emit only for pickup.
        secondaryButtonVisibility = orderObservable.map(order -> order.getStatus() == CartStatus.READY_FOR_PICK_UP);

        secondaryButtonTitle = orderObservable.flatMap((Function<Order, Observable<String>>) order -> {
            if (order.getStatus().equals(CartStatus.READY_FOR_PICK_UP)) {
                return Observable.just(context.getString(R.string.and_home_page_booking_call_store).toUpperCase());
            } else {
                return Observable.empty();
            }
        });

        secondaryAnalyticAction = orderObservable.flatMap((Function<Order, Observable<Analytics.Action>>) order -> {
            if (order.getStatus().equals(CartStatus.READY_FOR_PICK_UP)) {
                return Observable.just(Analytics.Action.CALL_STORE_ORDER);
            } else {
                return Observable.empty();
            }
        });

        // The icon follows the same three statuses as the title; other statuses leave the last
        // icon in place.
        iconResourceId = orderObservable.flatMap((Function<Order, Observable<Integer>>) order -> {
            if (order.getStatus() == CartStatus.SUBMITTED) {
                return Observable.just(R.drawable.receipt);
            } else if (order.getStatus() == CartStatus.READY_FOR_ACTION) {
                return Observable.just(R.drawable.basket);
            } else if (order.getStatus() == CartStatus.READY_FOR_PICK_UP) {
                return Observable.just(R.drawable.car);
            } else {
                return Observable.empty();
            }
        });

        // Waits for both an order and banner info, then, for pickup-ready orders, prefers the
        // store phone from the booking's pickup location. Example: a booking whose store details
        // carry a phone number yields that number; a missing booking, location, store details or
        // number yields the banner's contact phone instead.
        phoneNumber = Observable.combineLatest(orderObservable,
                appInfoRepository.getCurrentBannerInfoAsObservable().map(AppInfo::getContactUsPcxPhone), Pair::create)
                .flatMap(pair -> {
                    Order order = pair.first;
                    String pcxPhoneNumber = pair.second;
                    if (order.getStatus().equals(CartStatus.READY_FOR_PICK_UP)) {
                        return Observable.just(order.getBooking() != null
                                && order.getBooking().getPickupLocation().isPresent()
                                && order.getBooking().getPickupLocation().get().getStoreDetails() != null
                                && order.getBooking().getPickupLocation().get().getStoreDetails().getPhoneNumber() != null
                                ? order.getBooking().getPickupLocation().get().getStoreDetails().getPhoneNumber()
                                : pcxPhoneNumber);
                    } else {
                        // Orders not ready for pickup emit no number, so any earlier number stays
                        // with subscribers.
                        return Observable.empty();
                    }
                });
    }

}
