/*
 * Builds the reactive streams that a main screen binds to: tab navigation, store and pickup-time
 * labels, booking-change dialogs and pickers, order counts, PCO screens, Instacart delivery entry
 * and the expired-timeslot flow. The constructor only stores injected collaborators, and every
 * stream field except feedbackOrder stays null until init runs, so getters return null before that
 * call. Most streams derive from the first cart in the database, the geofence and app-mode
 * streams, and click streams exposed by the controller. Navigation is coordinated through shared
 * state: setActiveViewController writes activeIndex, and the tab-click filters read it each time a
 * click arrives.
 */
package com.allelin.cnc.viewmodel;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.cart.CartStatus;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.OnlineCartErrorHandler;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.IMainViewController;
import com.allelin.cnc.viewcontroller.pco.PcoAccountViewController;
import com.allelin.cnc.viewcontroller.pco.PcoEnrollViewController;
import com.allelin.common.AppModeManager;
import com.allelin.common.Banner;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.OrderResponse;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.db.entity.Order;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.AllowBookingChange;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxfulfillment.analytics.UtmContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.navigation.NavigationViewController;

import kotlin.Unit;

public class MainViewModel {

    @Nullable
    private Observable<NavigationViewController> popNavToRoot;
    @Nullable
    private Observable<IViewController> presentViewController;
    @Nullable
    private Observable<String> pickupTimeText;
    @Nullable
    private Observable<String> storeText;
    @Nullable
    private Observable<Boolean> pickupTimeVisible;
    @Nullable
    private Observable<Boolean> storeSelected;
    @Nullable
    private Observable<Boolean> hasOrders;
    @Nullable
    private Observable<String> numberOfOrders;
    @Nullable
    private Observable<IViewController> presentPcoViewController;
    /**
     * The one stream init never assigns; it holds whatever the caller last passed to
     * setFeedbackOrder.
     */
    @Nullable
    private Observable<Order> feedbackOrder;
    @Nullable
    private Observable<Unit> updateOrders;
    @Nullable
    private Observable<Boolean> showShopButton;
    @Nullable
    private Observable<String> shoppableStoreName;
    @Nullable
    private Observable<Boolean> showInProgressShopScanBar;
    @Nullable
    private Observable<Boolean> disableForCnc;
    @Nullable
    private Observable<Pair<String, SpannableStringBuilder>> displayDisableForLiveOrderDialog;
    @Nullable
    private Observable<Object> presentLocationPicker;
    @Nullable
    private Observable<Object> presentTimePicker;
    @Nullable
    private Observable<Pair<Banner, Banner>> showShopScanOnboarding;
    @Nullable
    private Observable<Boolean> canAccessDebugMenu;
    @Nullable
    private Observable<String> showFeedbackViewController;
    @Nullable
    private Observable<Boolean> currentStoreIsShoppable;
    @Nullable
    private Observable<String> openInstacartDelivery;
    @Nullable
    private Observable<Boolean> showInstacartDelivery;
    @Nullable
    private Observable<Boolean> showLocationView;
    @Nullable
    protected Observable<Unit> showTimeslotPicker;
    @Nullable
    private OnlineCartErrorHandler onlineCartErrorHandler;
    @Nullable
    private Observable<Boolean> showNewsAndUpdates;

    /**
     * Position in viewControllers of the tab currently shown; -1 means none. init resets it to -1,
     * and setActiveViewController sets it, again to -1 when the controller is not in the list.
     */
    private int activeIndex;
    private final LDRxPreferences preferences;
    private final LDDatabase database;
    private final CustomerServiceApi.getOrders getOrders;
    private final IBannerManager bannerManager;
    private final GeofenceMonitor geofenceMonitor;
    private final CartSyncManager cartSyncManager;
    private final SessionManager sessionManager;
    private final AppModeManager appModeManager;

    /**
     * Replaced in init by the controller's root tabs, so its positions must match the integers
     * emitted by the controller's navigation-change stream.
     */
    private List<IViewController> viewControllers = new ArrayList<>();
    private final ApiValuesManager apiValuesManager;
    private final PcxAnalyticsController analyticsController;
    private final AppInfoRepository appInfoRepository;
    private final IOnlineCartRepository onlineCartRepository;


    /**
     * Only stores dependencies; no stream exists until init is called.
     */
    @Inject
    public MainViewModel(LDRxPreferences preferences,
                         LDDatabase database,
                         CustomerServiceApi.getOrders getOrders,
                         IBannerManager bannerManager,
                         GeofenceMonitor geofenceMonitor,
                         CartSyncManager cartSyncManager,
                         AppModeManager appModeManager,
                         SessionManager sessionManager,
                         ApiValuesManager apiValuesManager,
                         PcxAnalyticsController analyticsController,
                         AppInfoRepository appInfoRepository, IOnlineCartRepository onlineCartRepository) {
        this.preferences = preferences;
        this.database = database;
        this.getOrders = getOrders;
        this.bannerManager = bannerManager;
        this.geofenceMonitor = geofenceMonitor;
        this.cartSyncManager = cartSyncManager;
        this.appModeManager = appModeManager;
        this.sessionManager = sessionManager;
        this.apiValuesManager = apiValuesManager;
        this.analyticsController = analyticsController;
        this.appInfoRepository = appInfoRepository;
        this.onlineCartRepository = onlineCartRepository;
    }

    /**
     * Like the other stream getters, returns null until init has run and a fresh instance after
     * each later init call.
     */
    @Nullable
    public Observable<NavigationViewController> getPopNavToRoot() {
        return popNavToRoot;
    }

    @Nullable
    public Observable<IViewController> getPresentViewController() {
        return presentViewController;
    }

    @Nullable
    public Observable<String> getPickupTimeText() {
        return pickupTimeText;
    }

    @Nullable
    public Observable<String> getStoreText() {
        return storeText;
    }

    @Nullable
    public Observable<Boolean> getPickupTimeVisible() {
        return pickupTimeVisible;
    }

    @Nullable
    public Observable<Boolean> getStoreSelected() {
        return storeSelected;
    }

    @Nullable
    public Observable<Boolean> getHasOrders() {
        return hasOrders;
    }

    @Nullable
    public Observable<String> getNumberOfOrders() {
        return numberOfOrders;
    }

    @Nullable
    public Observable<IViewController> getPresentPcoViewController() {
        return presentPcoViewController;
    }

    @Nullable
    public Observable<Order> getFeedbackOrder() {
        return feedbackOrder;
    }

    /**
     * Lets the caller supply the feedback order stream directly, since init does not build one.
     */
    public void setFeedbackOrder(@Nullable Observable<Order> feedbackOrder) {
        this.feedbackOrder = feedbackOrder;
    }

    @Nullable
    public Observable<Unit> getUpdateOrders() {
        return updateOrders;
    }

    @Nullable
    public Observable<Boolean> getShowShopButton() {
        return showShopButton;
    }

    @Nullable
    public Observable<String> getShoppableStoreName() {
        return shoppableStoreName;
    }

    @Nullable
    public Observable<Boolean> getShowInProgressShopScanBar() {
        return showInProgressShopScanBar;
    }

    @Nullable
    public Observable<Boolean> getDisableForCnc() {
        return disableForCnc;
    }

    @Nullable
    public Observable<Pair<String, SpannableStringBuilder>> getDisplayDisableForLiveOrderDialog() {
        return displayDisableForLiveOrderDialog;
    }

    @Nullable
    public Observable<Object> getPresentLocationPicker() {
        return presentLocationPicker;
    }

    @Nullable
    public Observable<Object> getPresentTimePicker() {
        return presentTimePicker;
    }

    @Nullable
    public Observable<Pair<Banner, Banner>> getShowShopScanOnboarding() {
        return showShopScanOnboarding;
    }

    @Nullable
    public Observable<Boolean> getCanAccessDebugMenu() {
        return canAccessDebugMenu;
    }

    @Nullable
    public Observable<String> getShowFeedbackViewController() {
        return showFeedbackViewController;
    }

    @Nullable
    public Observable<Boolean> getCurrentStoreIsShoppable() {
        return currentStoreIsShoppable;
    }

    @Nullable
    public Observable<String> getOpenInstacartDelivery() {
        return openInstacartDelivery;
    }

    @Nullable
    public Observable<Boolean> getShowInstacartDelivery() {
        return showInstacartDelivery;
    }

    @Nullable
    public Observable<Boolean> getShowLocationView() {
        return showLocationView;
    }

    @Nullable
    public Observable<Unit> getShowTimeslotPicker() {
        return showTimeslotPicker;
    }

    @Nullable
    public OnlineCartErrorHandler getOnlineCartErrorHandler() {
        return onlineCartErrorHandler;
    }

    @Nullable
    public Observable<Boolean> getShowNewsAndUpdates() {
        return showNewsAndUpdates;
    }

    /**
     * Must run before the view subscribes to any getter. Each call replaces every stream field,
     * resets activeIndex to -1 and starts another order sync.
     */
    @SuppressWarnings("unchecked")
    public <T extends IMainViewController> void init(Context context, T controller) {
        // Tab positions in this list are the indices used by the navigation filters below.
        viewControllers = controller.getRootTabViewControllers();
        Observable<AppModeManager.AppMode> appMode = appModeManager.getAppModeObservable();
        Observable<Optional<PickupLocation>> geofenceEntered = geofenceMonitor.getGeofenceEntered();

        //show shop button only if inside a store geofence, in CNC mode and with in-store mode enabled
        showShopButton = Observable.combineLatest(geofenceEntered, appMode, sessionManager.isInStoreModeEnabled(),
                (inStore, appMode1, inStoreMode) -> inStore.isPresent() && appMode1 == AppModeManager.AppMode.CNC
                        && inStoreMode
        ).distinctUntilChanged().startWith(false);

        // Emits the geofenced location's name after the Optional is unwrapped by
        // RxOptional.unwrap.
        shoppableStoreName = geofenceEntered.compose(RxOptional.unwrap())
                .map(PickupLocation::getName);

        // Reset before wiring the tab streams, so the first tab click can never count as a
        // re-press of the active tab.
        activeIndex = -1;
        // Shared so popNavToRoot and presentViewController read one upstream; their filters are
        // exact complements, so each click reaches exactly one of them.
        Observable<Integer> onNavigationChange = controller.getNavigationChangeAsObservable().share();

        // Clicks made while the geofence holds no location are dropped; otherwise the current
        // banner is paired with the banner of the geofenced store.
        showShopScanOnboarding = controller.getShopScanClickedAsObservable()
                .withLatestFrom(geofenceMonitor.getGeofenceEntered(),
                        (unit, location) -> location)
                .filter(Optional::isPresent)
                .map(optional -> Banner.from(optional.get().getStoreBannerId()))
                .map(fromBanner -> new Pair<>(bannerManager.getBanner(), fromBanner));

        // When the active nav bar button is pressed again, it dumps the current stack and goes back to root.

        popNavToRoot = onNavigationChange
                .filter(integer -> {
                    // activeIndex is read when the click arrives, not when init runs. With two
                    // navigation tabs and activeIndex 0, clicking 0 pops tab 0 to its root, while
                    // clicking 1 passes to presentViewController instead.
                    IViewController viewController = viewControllers.get(integer);
                    return integer == activeIndex && viewController instanceof NavigationViewController;
                })
                .map(integer -> (NavigationViewController) viewControllers.get(integer));

        // Otherwise, it just presents the root view controller.

        presentViewController = onNavigationChange
                .filter(integer -> {
                    // True for a different tab, or for the active tab when it is not a
                    // NavigationViewController, which has no stack to pop.
                    IViewController controller1 = viewControllers.get(integer);
                    return integer != activeIndex || !(controller1 instanceof NavigationViewController);
                })
                .map(integer -> viewControllers.get(integer));

        // Empty cart lists are skipped and only the first cart is used, so every click combined
        // with this stream through withLatestFrom is dropped until a cart exists.
        Observable<Cart> cart = database.getCartManager().getCartAsObservable()
                .filter(carts -> !carts.isEmpty())
                .map(carts -> carts.get(0))
                .toObservable();

        // Shared because each click feeds both the denial dialog and its picker.
        Observable<Unit> showStoreLocation = controller.getStoreClickedAsObservable().share();
        Observable<Unit> showPickupTimes = controller.getTimeClickedAsObservable().share();

        // If a live cart or in-store mode denies the booking change, show an alert
        displayDisableForLiveOrderDialog = Observable.merge(showStoreLocation, showPickupTimes)
                .withLatestFrom(cart, (unit, cart1) -> cart1)
                .filter(bookingCart -> !AllowBookingChange.allowsBookingChange(bookingCart).equals(AllowBookingChange.Allow))
                .map(cart1 -> {
                    // Evaluated again here; the filter above already ruled out Allow.
                    AllowBookingChange change = AllowBookingChange.allowsBookingChange(cart1);
                    String dialogTitle;
                    String dialogBody;
                    // A live cart gets the blocked message with the store address inserted, and
                    // in-store mode gets the scan-and-go message.
                    switch (change) {
                        case DenyCartIsLive:
                            dialogTitle = controller.getContext().getString(R.string.booking_blocked_title);
                            dialogBody = controller.getContext().getString(R.string.booking_blocked_message_notimeslot);
                            String key = controller.getContext().getString(R.string.key_locationName);
                            SpannableStringBuilder storeAddress = StringReplacementUtils.replaceText(controller.getContext(), key,
                                    cart1.getBooking().getPickupLocation().get().getAddress().getLine1(),
                                    dialogBody, null);
                            return new Pair<>(dialogTitle, storeAddress);
                        case DenyCartIsInStoreMode:
                            dialogTitle = controller.getContext().getString(R.string.scan_go_booking_unavailable_alert_title);
                            dialogBody = controller.getContext().getString(R.string.scan_go_booking_unavailable_alert_msg);
                            return new Pair<>(dialogTitle, new SpannableStringBuilder(dialogBody));
                    }
                    // Any other deny value gives an empty title and body.
                    return new Pair<>("", new SpannableStringBuilder());
                });

        // If booking changes are allowed, then open the store picker
        presentLocationPicker = showStoreLocation
                .withLatestFrom(cart, (unit, cart1) -> cart1)
                .filter(bookingCart -> AllowBookingChange.allowsBookingChange(bookingCart).equals(AllowBookingChange.Allow))
                .map(cart1 -> com.allelin.common.util.Object.NULL);

        // If booking changes are allowed, then open the timeslot picker
        presentTimePicker = showPickupTimes.withLatestFrom(cart, (unit, cart1) -> cart1)
                .filter(bookingCart -> AllowBookingChange.allowsBookingChange(bookingCart).equals(AllowBookingChange.Allow))
                .map(cart1 -> com.allelin.common.util.Object.NULL);

        // Both fields refer to the same stream, which is true only while the app mode is
        // CNC_DISABLED.
        disableForCnc = showInProgressShopScanBar = appModeManager.getAppModeObservable()
                .map(appMode1 -> appMode1.equals(AppModeManager.AppMode.CNC_DISABLED));

        // Emits only for carts whose pickup location is present and shoppable; other carts leave
        // the label without a new value.
        pickupTimeText = cart.map(Cart::getBooking)
                .filter(booking -> booking.getPickupLocation().isPresent())
                .filter(booking -> booking.getPickupLocation().get().isShoppable())
                .map(booking -> {
                    Date start = booking.getPickupStartDate();
                    Date end = booking.getPickupEndDate();

                    // The start is formatted with month, day and 12-hour time and the end with
                    // time only, joined by a dash; if either date is null, the no-timeslot string
                    // is shown.
                    if (start != null && end != null) {
                        return LDUtilities.format(start, "MMM d, hh:mm a") + " - " + LDUtilities.format(end, "hh:mm a");
                    } else {
                        return context.getString(R.string.and_store_locator_no_timeslot);
                    }
                });

        // Falls back to the no-location string when the booking has no pickup location.
        storeText = cart.map(Cart::getBooking)
                .map(r -> r.getPickupLocation().isPresent() ? r.getPickupLocation().get().getName() :
                        controller.getContext().getString(R.string.booking_view_no_location));

        // True when no location is chosen as well as when the chosen one is shoppable, unlike
        // storeSelected below, which is false without a location.
        currentStoreIsShoppable = cart
                .map(Cart::getBooking)
                .map(r -> !r.getPickupLocation().isPresent() || r.getPickupLocation().get().isShoppable());

        // Both fields share one stream, true only for a present, shoppable pickup location.
        storeSelected = pickupTimeVisible = cart.map(Cart::getBooking)
                .map(booking -> booking.getPickupLocation().isPresent() && booking.getPickupLocation().get().isShoppable());

        // Follows the stored order list, emitting false for an empty list.
        hasOrders = database.getOrderDbManager().getOrdersAsObservable()
                .toObservable()
                .map(r -> !r.isEmpty());
        // Runs as soon as init is called, whether or not anything subscribes to the order streams;
        // the returned subscription is not kept.
        cartSyncManager.syncOrders().subscribe();

        // Emits nothing for an empty list, leaving the no-orders case to hasOrders.
        numberOfOrders = database.getOrderDbManager().getOrdersAsObservable()
                .toObservable()
                .map(List::size)
                .filter(integer -> integer > 0)
                .map(String::valueOf);

        // Customer details with the Optional unwrapped, used by both PCO branches below.
        Observable<CustomerDetails> cd = database.getCustomerDetailsManager().getCustomerDetails()
                .compose(RxOptional.unwrap()).toObservable();

        // Offer PCO enrollment once until dismissed, and open the account or enrollment screen on click
        presentPcoViewController = Observable.merge(cd.compose(LDTranformers
                        .filterWithLatestFrom(preferences.getBoolean("has_dismissed_first_time_pco", false),
                                (details, dismissed) -> !dismissed))
                        .filter(customerDetails -> customerDetails.getInPCPlus() && !customerDetails.getInPCOptimum())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(customerDetails -> new PcoEnrollViewController(context)),
                controller.getPcoClickedAsObservable()
                        .withLatestFrom(cd, (unit, customerDetails) -> customerDetails)
                        .map(CustomerDetails::getInPCOptimum)
                        .map(inPCO -> inPCO ? new PcoAccountViewController(context) : new PcoEnrollViewController(context)));

        // For each successful response, keeps every order whose cart status is not OPEN.
        // CartStatus.valueOf throws IllegalArgumentException for a status string it does not know,
        // which errors the stream.
        updateOrders = getOrders.asObservable()
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .map(r -> {
                    List<Order> orders = new ArrayList<>();
                    for (OrderResponse res : r.getOrders()) {
                        CartStatus status = CartStatus.valueOf(res.getCart().getStatus());
                        if (status != CartStatus.OPEN) {
                            orders.add(Order.from(res));
                        }
                    }

                    return orders;
                })
                .doOnNext(r -> {
                    // Clearing before inserting leaves the table holding exactly the orders from
                    // the latest response.
                    database.getOrderDbManager().clear();
                    database.getOrderDbManager().insert(r);
                })
                .map(r -> Unit.INSTANCE);


        // Passed through unchanged from the API values manager.
        canAccessDebugMenu = apiValuesManager.getCanAccessDebugMenuAsObservable();
        // Emits the pickup location id of the current cart, or an empty string when the booking
        // has no location.
        showFeedbackViewController = controller.getFeedbackClickedAsObservable()
                .withLatestFrom(cart, (unit, feedbackCart) -> feedbackCart)
                .map(Cart::getBooking)
                .defaultIfEmpty(new Booking())
                .map(booking -> booking.getPickupLocation().tryGet(PickupLocation::getLocationId))
                .map(pickup -> pickup.orDefault(() -> ""));

        // True only when native delivery is off, Instacart is on and the banner yields a non-empty
        // delivery URL; the banner is read again on each emission.
        showInstacartDelivery = appInfoRepository.getCurrentBannerInfoAsObservable()
                .map(appInfo -> {
                    String deliveryUrl = bannerManager.getBanner().getDeliveryUrl(UtmContent.MENU);
                    return !appInfo.getIsDeliveryEnabled()
                            && appInfo.getIsInstacartEnabled()
                            && deliveryUrl != null
                            && !deliveryUrl.isEmpty();
                });

        // Each click is tracked as a delivery-redirect event on the computation scheduler, then
        // mapped to the banner's delivery URL as it stands at that moment.
        openInstacartDelivery = controller.getInstacartButtonClickedAsObservable()
                .map(unit -> new PcxAnalyticsComponent.UserEvent(Analytics.Action.REDIRECT_DELIVERY, null, null))
                .observeOn(Schedulers.computation())
                .doOnNext(analyticsController::track)
                .map(userEvent -> bannerManager.getBanner().getDeliveryUrl(UtmContent.MENU));

        // A new handler per init call, sharing this view model's cart repository and analytics
        // controller.
        onlineCartErrorHandler = new OnlineCartErrorHandler(onlineCartRepository, analyticsController);

        // The location view is shown exactly when delivery is disabled.
        showLocationView = appInfoRepository.isDeliveryEnabled()
                .map(b -> !b);

        // Each expired-timeslot event is forwarded only while the checkout-message experience is
        // active, and is then replaced by the controller's dialog stream.
        showTimeslotPicker = onlineCartRepository
                .timeSlotExpired()
                .filter(unit -> preferences
                        .getExperience(AdobeTargetFlag.ADOBE_TARGET_CHECKOUT_MESSAGE_ENABLED)
                        .isActive())
                .flatMap(unit -> controller.showTimeslotExpiredDialog());

        // Passed through from the NEWS_AND_UPDATES experience flag.
        showNewsAndUpdates = preferences.getExperienceEnabledAsObservable(AdobeTargetFlag.NEWS_AND_UPDATES);
    }

    /**
     * Delegates entirely to the session manager's sign-out.
     */
    public void clearApp() {
        sessionManager.signout();
    }

    /**
     * indexOf yields -1 when the controller is not one of the root tabs, which makes
     * getActiveViewController return null.
     */
    public void setActiveViewController(IViewController viewController) {
        activeIndex = viewControllers.indexOf(viewController);
    }

    /**
     * Returns null before any tab has been set active and after init resets the index.
     */
    @Nullable
    public IViewController getActiveViewController() {
        // Guard against an unset or out-of-range index
        if (activeIndex < 0 || activeIndex >= viewControllers.size()) {
            return null;
        }

        return viewControllers.get(activeIndex);
    }
}
