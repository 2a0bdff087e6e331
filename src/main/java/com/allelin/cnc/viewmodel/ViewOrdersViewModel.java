/*
 * Builds the order status cards for active orders and refreshes the locally stored orders from the
 * customer service. init must run before either getter, because it is the only place the two
 * streams are assigned. updateOrders fetches orders, drops open carts and rewrites the order
 * table. orderDetails watches that table together with the banner's contact phone and turns each
 * stored order into an OrderDetails with three OrderStatus stages. The two pipelines meet only
 * through the database, and the three date formatters are shared by every card lambda.
 */
package com.allelin.cnc.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import androidx.core.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.cart.CartStatus;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.LiveOrderViewController;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.OrderDetails;
import com.allelin.common.api.models.cart.OrderResponse;
import com.allelin.common.api.models.cart.OrderStatus;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.db.entity.Order;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.LDMap;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextReplacement;
import com.allelin.pcx.cart.MarketplaceCartViewController;
import com.allelin.pcx.confirmation.OpenOrderConfirmationViewController;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.StringExtKt;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ViewOrdersViewModel {

    /**
     * Stage numbers passed to OrderStatus.Builder; init always adds an order's stages in this
     * order, one, then two, then three.
     */
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_THREE = 3;
    private Observable<List<OrderDetails>> orderDetails;
    private Observable<Object> updateOrders;

    /**
     * Created once with the app locale: hh:mm a gives a 12-hour time such as 03:30 PM in an
     * English locale, MMMM dd a month name and two-digit day, and EEEE the full weekday name.
     */
    private final SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a", LocaleUtils.getLocale());
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("MMMM dd", LocaleUtils.getLocale());
    private final SimpleDateFormat dayFormatter = new SimpleDateFormat("EEEE", LocaleUtils.getLocale());

    private final LDDatabase database;
    private final AppInfoRepository appInfoRepository;
    private final CustomerServiceApi.getOrders getOrders;

    /**
     * Dagger supplies these through ViewOrdersViewModel_Factory.
     */
    @Inject
    public ViewOrdersViewModel(com.allelin.common.db.LDDatabase database,
                               com.allelin.common.api.managers.AppInfoRepository appInfoRepository,
                               CustomerServiceApi.getOrders getOrders) {
        this.database = database;
        this.appInfoRepository = appInfoRepository;
        this.getOrders = getOrders;
    }

    /**
     * Null until init has run.
     */
    public Observable<List<OrderDetails>> getOrderDetails() {
        return orderDetails;
    }

    public Observable<Object> getUpdateOrders() {
        return updateOrders;
    }

    public void init(Context context) {
        // combineLatest waits until both the order list and the banner info have emitted once,
        // then rebuilds the whole list whenever either changes, so a new contact phone recomputes
        // every order's cards.
        orderDetails = Observable.combineLatest(database.getOrderDbManager().getOrdersAsObservable().toObservable(),
                appInfoRepository.getCurrentBannerInfoAsObservable().map(AppInfo::getContactUsPcxPhone), Pair::create)
                .map(pair -> {
                    List<Order> orders = pair.first;
                    String contactPhone = pair.second;

                    // One OrderDetails per stored order, in the stored order; an empty order list
                    // yields an empty list.
                    List<OrderDetails> orderDetails = new ArrayList<>(orders.size());
                    for (Order order : orders) {
                        List<OrderStatus> statuses = new ArrayList<>(3);
                        statuses.add(getStageOne(context, order));
                        statuses.add(getStageTwo(context, order));
                        statuses.add(getStageThree(context, order, contactPhone));
                        orderDetails.add(getOrderDetails(context, order, statuses));
                    }
                    return orderDetails;
                });

        // Only successful responses go on; a failed one emits nothing and leaves the stored orders
        // as they are. Each successful fetch ends as a single Object.NULL once the table has been
        // rewritten.
        updateOrders = getOrders.asObservable()
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .map(customerOrders -> {
                    List<Order> orders = new ArrayList<>();
                    for (OrderResponse orderResponse : customerOrders.getOrders()) {
                        // valueOf throws IllegalArgumentException for a status name with no
                        // matching CartStatus constant, and that ends this stream with an error.
                        if (CartStatus.valueOf(orderResponse.getCart().getStatus()) != CartStatus.OPEN) {
                            // don't save orders with status of open
                            orders.add(Order.from(orderResponse));
                        }
                    }
                    return orders;
                })
                .doOnNext(orders -> {
                    // Clearing before inserting makes the table match the latest fetch exactly, so
                    // orders no longer returned are removed and an empty result empties the table.
                    database.getOrderDbManager().clear();
                    database.getOrderDbManager().insert(orders);
                })
                .map(orders -> com.allelin.common.util.Object.NULL);
    }

    /**
     * Card header for one order. The title fills the fulfillment template's order type, start
     * time, end time and date keys, with the date taken from the pickup start. For example, a
     * pickup from 3:00 PM to 4:00 PM gets the pick-up mode text, 03:00 PM and 04:00 PM. Delivery
     * orders get an empty subtitle, and pickup orders get the site and the first address line of
     * the pickup location.
     */
    private OrderDetails getOrderDetails(Context context, Order order, List<OrderStatus> statuses) {
        return new OrderDetails.Builder()
                .setTitle(() -> {
                    String date = dateFormatter.format(order.getBooking().getPickupStartDate());
                    String sTime = timeFormatter.format(order.getBooking().getPickupStartDate());
                    String eTime = timeFormatter.format(order.getBooking().getPickupEndDate());
                    String orderType = order.getBooking().isDelivery() ? context.getString(R.string.active_order_shopping_mode_grocery_courier)
                            : context.getString(R.string.active_order_shopping_mode_pick_up);
                    return StringExtKt.replaceAll(context.getString(R.string.active_order_fulfillment_info),
                            new kotlin.Pair<>(context.getString(R.string.key_order_type), orderType),
                            new kotlin.Pair<>(context.getString(R.string.key_startTime), sTime),
                            new kotlin.Pair<>(context.getString(R.string.key_endTime), eTime),
                            new kotlin.Pair<>(context.getString(R.string.key_date), date));
                })
                .setSubtitle(() -> order.getBooking().isDelivery() ?
                        "" : context.getString(R.string.and_order_status_card_subtitle, order.getSite(),
                        order.getBooking().getPickupLocation().get().getAddress().getLine1()))
                .setStages(statuses)
                .build();
    }

    /**
     * Final stage: expanded only once the order is READY_FOR_PICK_UP and never marked complete.
     * Its title is the courier text for delivery, the pickup-window text when ready for pickup,
     * and the generic ready text otherwise. Its phone is the banner contact number for delivery
     * and the store's number for pickup.
     */
    private OrderStatus getStageThree(Context context, Order order, String contactPhone) {
        return new OrderStatus.Builder()
                .setStage(STAGE_THREE)
                .setIsExpanded(order.getStatus().equals(CartStatus.READY_FOR_PICK_UP))
                .setTitle(() -> {
                    if (order.getBooking().isDelivery()) {
                        return context.getString(R.string.active_order_ready_for_courier_title);
                    } else if (order.getStatus().equals(CartStatus.READY_FOR_PICK_UP)) {
                        String startTime = timeFormatter.format(order.getBooking().getPickupStartDate());
                        String endTime = timeFormatter.format(order.getBooking().getPickupEndDate());
                        // The secondary title's start and end time keys are replaced through a
                        // spannable builder, then flattened back to a plain string.
                        return StringReplacementUtils.replaceText(context, new SpannableStringBuilder(
                                        context.getString(R.string.and_order_status_step_three_title_secondary)),
                                LDMap.ofEntries(new Pair<>(context.getString(R.string.key_startTime), new TextReplacement(startTime)),
                                        new Pair<>(context.getString(R.string.key_endTime), new TextReplacement(endTime))))
                                .toString();
                    }
                    return context.getString(R.string.order_status_title_ready);
                })
                .setSubtitle(() -> order.getBooking().isDelivery() ?
                        "" : order.getBooking().getPickupLocation().get().getName())
                .setViewController(() -> new LiveOrderViewController(context, false, false, order.getOrderId(), false))
                .setIsLastItem(true)
                .setButtonTitle(context.getString(R.string.and_order_status_view_order))
                .setIsComplete(false)
                .setPrimaryAnalyticAction(Analytics.Action.VIEW_ORDER)
                .setPhoneNumber(() -> order.getBooking().isDelivery() ?
                        contactPhone :
                        order.getBooking().getPickupLocation().get().getStoreDetails().getPhoneNumber()
                )
                .build();
    }

    /**
     * Middle stage: expanded while READY_FOR_ACTION and complete once READY_FOR_PICK_UP; its
     * subtitle comes from getFormattedStageTwo.
     */
    private OrderStatus getStageTwo(Context context, Order order) {
        return new OrderStatus.Builder()
                .setStage(STAGE_TWO)
                .setIsExpanded(order.getStatus().equals(CartStatus.READY_FOR_ACTION))
                .setTitle(() -> context.getString(R.string.and_order_status_step_two_title))
                .setSubtitle(() -> getFormattedStageTwo(context.getResources(), order.getBooking()))
                .setViewController(() -> new LiveOrderViewController(context, false, false, order.getOrderId(), false))
                .setButtonTitle(context.getString(R.string.order_status_view_details))
                .setIsComplete(order.getStatus().equals(CartStatus.READY_FOR_PICK_UP))
                .setPrimaryAnalyticAction(Analytics.Action.VIEW_ORDER_DETAILS)
                .build();
    }

    /**
     * First stage: expanded while SUBMITTED and complete at READY_FOR_ACTION or READY_FOR_PICK_UP.
     * So for an order in READY_FOR_ACTION, stage one shows complete, stage two expanded and stage
     * three collapsed.
     */
    private OrderStatus getStageOne(Context context, Order order) {
        return new OrderStatus.Builder()
                .setStage(STAGE_ONE)
                .setIsExpanded(order.getStatus().equals(CartStatus.SUBMITTED))
                .setTitle(() -> context.getString(R.string.and_order_status_step_one_title))
                .setSubtitle(() -> order.getBooking().isDelivery() ?
                        "" : order.getBooking().getPickupLocation().get().getName())
                .setViewController(() -> {
                    // The marketplace cart flag is read each time this lambda runs, and it picks
                    // which cart screen the Edit Order button opens.
                    if (LDRxPreferences.instance.getExperience(AdobeTargetFlag.MARKET_PLACE_CART_UI).getActive()) {
                        return new MarketplaceCartViewController(context);
                    } else {
                        return new OpenOrderConfirmationViewController(context);
                    }
                })
                .setButtonTitle(context.getString(R.string.and_order_status_edit_order))
                .setIsComplete(order.getStatus().equals(CartStatus.READY_FOR_ACTION) ||
                        order.getStatus().equals(CartStatus.READY_FOR_PICK_UP))
                .setPrimaryAnalyticAction(Analytics.Action.EDIT_ORDER)
                .build();
    }

    /**
     * Returns an empty string for delivery. For pickup it compares the pickup start with now by
     * day of year and year. The same day gives the plain stage two title; any other day fills the
     * dated template with the location, weekday, month and day, and start time.
     */
    private String getFormattedStageTwo(Resources resources, Booking booking) {
        // A pickup booking without a location still formats here, using an empty location name.
        PickupLocation pickupLocation =
                booking.getPickupLocation().isPresent() ?
                        booking.getPickupLocation().get() : null;
        if (booking.isDelivery()) {
            return "";
        }
        String location =
                pickupLocation != null ?
                        pickupLocation.getName() : "";
        Date desiredPickupTime = booking.getPickupStartDate();
        Calendar current = Calendar.getInstance();
        Calendar backThen = Calendar.getInstance();

        backThen.setTime(desiredPickupTime);

        // Both fields must match, so the same day of year in another year takes the dated branch.
        if (current.get(Calendar.DAY_OF_YEAR) == backThen.get(Calendar.DAY_OF_YEAR) &&
                current.get(Calendar.YEAR) == backThen.get(Calendar.YEAR)) {
            return resources.getString(R.string.and_order_status_step_two_title);
        } else {
            String weekDay = dayFormatter.format(desiredPickupTime);
            String month = dateFormatter.format(desiredPickupTime);
            String time = timeFormatter.format(desiredPickupTime);
            return StringExtKt.replaceAll(
                    resources.getString(R.string.and_order_status_stage_two_title_date),
                    new kotlin.Pair<>(resources.getString(R.string.key_location), location),
                    new kotlin.Pair<>(resources.getString(R.string.key_orderStatusWeekDay), weekDay),
                    new kotlin.Pair<>(resources.getString(R.string.key_orderStatusMonth), month),
                    new kotlin.Pair<>(resources.getString(R.string.key_orderStatusTime), time));
        }
    }
}
