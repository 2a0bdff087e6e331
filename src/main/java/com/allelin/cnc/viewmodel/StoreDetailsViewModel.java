/*
 * Drives a store-details screen for one pickup location as RxJava streams that the view subscribes
 * to. The constructor only stores injected services. init must run before any stream getter is
 * used, because it assigns every stream field and until then they are null. init derives display
 * streams (name, address, hours, departments, phone, distance, pickup button state) from that one
 * location. It also routes the view's click streams through a shared booking-change check into
 * dialogs, a banner change, a link view or a location switch. Switches and reverts go through
 * updateLocation, which submits a BookingModification to the cart repository, refetches the cart,
 * and reports loading state through isLoadingSubject.
 */
package com.allelin.cnc.viewmodel;

import android.content.res.Resources;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Pair;

import ca.allelin.pizazz.component.widget.PcExpressChooseLocationView;
import ca.allelin.pizazz.component.widget.PcxAttributedText;

import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IStoreDetailsViewController;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.models.common.GeoPoint;
import com.allelin.common.api.models.customer.Booking_ExtensionsKt;
import com.allelin.common.api.models.pickupLocation.Department;
import com.allelin.common.api.models.pickupLocation.StoreDetails;
import com.allelin.common.api.models.pickupLocation.StoreHour;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.util.AllowBookingChange;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.LDUtilities;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.modifications.BookingModification;
import com.allelin.pcxcore.AttributedTextKt;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.ext.DateExtKt;
import com.allelin.repositories.PickupLocationRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import retrofit2.HttpException;

/**
 * Each call to init replaces every stream field, so subscribers taken from an earlier init keep
 * the streams built for the earlier location.
 */
public class StoreDetailsViewModel {

  /**
   * Only stores the dependencies; the streams that use them are assembled later in init.
   */
  @Inject
  public StoreDetailsViewModel(
      IBannerManager bannerManager,
      IOnlineCartRepository cartRepository,
      CartServiceApi.getCart getCart,
      LDDatabase ldDatabase,
      AppInfoRepository appInfoRepository,
      PickupLocationRepository pickupLocationRepository) {
    this.bannerManager = bannerManager;
    this.cartRepository = cartRepository;
    this.getCart = getCart;
    this.database = ldDatabase;
    this.appInfoRepository = appInfoRepository;
    this.pickupLocationRepository = pickupLocationRepository;
  }

  /**
   * Like every other stream getter here, this returns null until init has run.
   */
  public Observable<PickupLocation> getPickupLocationAsObservable() {
    return pickupLocationAsObservable;
  }

  public Observable<String> getStoreBannerName() {
    return storeBannerName;
  }

  public Observable<IUiConfig> getUiConfigProvider() {
    return uiConfigProvider;
  }

  public Observable<Pair<String, String>> getStoreHoursAsObservable() {
    return storeHoursAsObservable;
  }

  public Observable<Pair<String, String>> getStoreDepartmentsAsObservable() {
    return storeDepartmentsAsObservable;
  }

  public Observable<String> getPhoneNumberAsObservable() {
    return phoneNumberAsObservable;
  }

  public Observable<Boolean> getIsShoppable() {
    return isShoppable;
  }

  public Observable<PcExpressChooseLocationView.ButtonState> getChooseState() {
    return chooseState;
  }

  public Observable<String> getHowItWorksAsObservable() {
    return howItWorksAsObservable;
  }

  public Observable<PickupLocation> getSpokeInformationAsObservable() {
    return spokeInformationAsObservable;
  }

  public Observable<String> getStoreName() {
    return storeName;
  }

  public Observable<Boolean> getShopLocationEnabled() {
    return shopLocationEnabled;
  }

  public Observable<String> getLocationAddress() {
    return locationAddress;
  }

  public Observable<String> getFormattedDistanceToLocation() {
    return formattedDistanceToLocation;
  }

  public Observable<Unit> getShowLinkView() {
    return showLinkView;
  }

  public Observable<GeoPoint> getShowDirections() {
    return showDirections;
  }

  public Observable<String> getCallPhoneNumber() {
    return callPhoneNumber;
  }

  public Observable<Object> getLocationSwitchSuccessful() {
    return locationSwitchSuccessful;
  }

  public Observable<Object> getRevertBookingSwitch() {
    return revertBookingSwitch;
  }

  public Observable<PickupLocation> getChangeBanner() {
    return changeBanner;
  }

  public Observable<Boolean> getIsLoading() {
    return isLoading;
  }

  public Observable<String> getLocationDescription() {
    return locationDescription;
  }

  public IBannerManager getBannerManager() {
    return bannerManager;
  }

  public Observable<Pair<String, String>> getDisplayDisableForLiveOrderDialog() {
    return displayDisableForLiveOrderDialog;
  }

  /**
   * Must run before subscribing: it stores the view and resources that later lambdas and
   * updateLocation read, and builds every stream from the given location. The chains assembled
   * here do work only once something subscribes to them.
   */
  public void init(
      IStoreDetailsViewController view, PickupLocation pickupLocation, Resources resources) {
    Observable<Unit> storeDirectionsClickedAsObservable =
        view.getStoreDirectionsClickedAsObservable().share();

    Observable<Unit> phoneNumberClickedAsObservable =
        view.getPhoneNumberClickedAsObservable().share();

    this.view = view;
    this.resources = resources;

    isLoading = isLoadingSubject.hide();

    // Each subscription sees only the first cart value after unwrapping, because of take(1). share
    // lets the several withLatestFrom and flatMap consumers reuse one upstream subscription while
    // it is active.
    cart =
        database
            .getCartManager()
            .getCart()
            .compose(RxOptional.unwrap())
            .toObservable()
            .take(1)
            .share();

    // Emits the given location once per subscriber and then completes, so every withLatestFrom on
    // it always pairs with this same location.
    pickupLocationAsObservable = Observable.just(pickupLocation);

    showDirections =
        storeDirectionsClickedAsObservable
            .withLatestFrom(pickupLocationAsObservable, (unit, location) -> location)
            .map(PickupLocation::getGeoPoint);

    locationAddress =
        pickupLocationAsObservable.map(pl -> pl.getAddress().getFormattedAddress());

    // Dials the order phone number when it is non-empty and otherwise the general store number;
    // clicks on a location without store details are dropped.
    callPhoneNumber =
        phoneNumberClickedAsObservable
            .withLatestFrom(pickupLocationAsObservable, (unit, location) -> location)
            .filter(location -> location.getStoreDetails() != null)
            .map(PickupLocation::getStoreDetails)
            .map(s -> !TextUtils.isEmpty(s.getOrderPhoneNumber()) ? s.getOrderPhoneNumber() : s.getPhoneNumber());

    uiConfigProvider = bannerManager.getUiConfig();
    // Emits only for locations whose type equals Store, ignoring case; any other type leaves this
    // stream empty.
    storeBannerName =
        pickupLocationAsObservable
            .filter(
                p ->
                    p.getLocationType()
                        .equalsIgnoreCase(PickupLocation.PickupLocationType.Store.toString()))
            .map(PickupLocation::getStoreBannerName);

    // The location side emits once, so combineLatest pairs it with every later position from the
    // view and recomputes the distance on each one.
    formattedDistanceToLocation =
        Observable.combineLatest(
                pickupLocationAsObservable,
                view.getCurrentLocation().compose(RxOptional.unwrap()),
                Pair::new)
            .map(
                pair ->
                    LDUtilities.getDistanceToPickupLocation(
                        pair.first.getGeoPoint(), pair.second))
            .map(LDUtilities::getFormattedDistanceToLocation);

    storeHoursAsObservable =
        pickupLocationAsObservable
            .filter(p -> p.getStoreDetails() != null && p.getStoreDetails().getStoreHours() != null)
            .map(p -> formatStoreHours(p.getStoreDetails().getStoreHours()));

    storeDepartmentsAsObservable =
        pickupLocationAsObservable
            .filter(
                pl -> pl.getStoreDetails() != null && pl.getStoreDetails().getDepartments() != null)
            .map(pl -> formatStoreDepartments(pl.getStoreDetails().getDepartments()));

    // Emits only for Spoke locations whose how-it-works text is non-empty.
    howItWorksAsObservable =
        pickupLocationAsObservable
            .filter(p -> p.getLocationType().equalsIgnoreCase(PickupLocation.PickupLocationType.Spoke.toString()))
            .filter(s -> !TextUtils.isEmpty(s.getHowItWorks()))
            .map(PickupLocation::getHowItWorks);

    spokeInformationAsObservable =
        pickupLocationAsObservable
            .filter(p -> p.getLocationType().equalsIgnoreCase(PickupLocation.PickupLocationType.Spoke.toString()))
            .map(p -> p);

    storeName = pickupLocationAsObservable.map(PickupLocation::getName);

    shopLocationEnabled = pickupLocationAsObservable.map(PickupLocation::getOpen);

    phoneNumberAsObservable =
        pickupLocationAsObservable
            .filter(pl -> pl.getStoreDetails() != null)
            .map(pl -> formatPhoneNumber(parsePhoneNumber(pl.getStoreDetails())));

    isShoppable = pickupLocationAsObservable.map(PickupLocation::isShoppable);

    // Loading is merged first and is emitted at subscription, before the other branches. The two
    // later branches filter on opposite isShoppable values, so only one of them runs: Browse for a
    // non-shoppable location, or a timeslot lookup for a shoppable one.
    chooseState = Observable.merge(

            Observable.just(PcExpressChooseLocationView.ButtonState.Loading),

            pickupLocationAsObservable
                .map(PickupLocation::isShoppable)
                .filter(b -> !b)
                .map(b -> PcExpressChooseLocationView.ButtonState.Browse),

            pickupLocationAsObservable
                    .map(PickupLocation::isShoppable)
                    .filter(b -> b)
                    .flatMap(b -> pickupLocationRepository.getNextAvailableTimeslots(Arrays.asList(pickupLocation.getLocationId())))
                    .map(pickupTimeslots -> {
                      String nextAvailableTimeslot = pickupTimeslots.nextAvailableTimeslot(pickupLocation.getLocationId());

                      // A known next slot becomes PickupHere with a day label from buttonState;
                      // without one the button reads ShopHere.
                      if(nextAvailableTimeslot != null) {
                        return buttonState(nextAvailableTimeslot);
                      } else {
                        return PcExpressChooseLocationView.ButtonState.ShopHere;
                      }
                    })
        );

    // True when the currently selected banner's identifier differs from this location's store
    // banner id.
    Observable<Boolean> switchToDifferentBannerObservable =
        bannerManager
            .getBannerAsObservable()
            .map(banner -> !banner.getIdentifier().equals(pickupLocation.getStoreBannerId()));

    // Each shop click is judged once: a different banner is always allowed, otherwise the cart
    // decides. withLatestFrom drops clicks that come before both the cart and the banner have
    // emitted. share makes the dialog and shop-action branches below see one evaluation per click
    // instead of each re-running it.
    Observable<AllowBookingChange> allowBookingChange =
        view.getShopLocationClickedAsObservable()
            .withLatestFrom(
                cart,
                switchToDifferentBannerObservable,
                (unit, cart1, differentBanner) ->
                    differentBanner
                        ? AllowBookingChange.Allow
                        : AllowBookingChange.allowsBookingChange(cart1))
            .share();

    // Only the two deny values filtered here produce a dialog. The in-store-mode case uses fixed
    // strings. The live-cart case fills the booking's address, day and start and end times into
    // the keyed placeholders of the blocked message.
    displayDisableForLiveOrderDialog = Observable.merge(
        allowBookingChange
            .filter(allow -> allow == AllowBookingChange.DenyCartIsInStoreMode)
            .map((allow1) -> {
              String title = resources.getString(R.string.scan_go_booking_unavailable_alert_title);
              String message = resources.getString(R.string.scan_go_booking_unavailable_alert_msg);
              return new Pair<>(title, message);
            }),
        allowBookingChange
            .filter(allow -> allow == AllowBookingChange.DenyCartIsLive)
            .withLatestFrom(cart, (allow, cart1) -> cart1)
            .map(c -> Booking_ExtensionsKt.getMessageSupplement(c.getBooking()))
            .map(supplement -> {
              String title = resources.getString(R.string.booking_blocked_title);
              String message = AttributedTextKt.replaceAll(resources.getString(R.string.booking_blocked_message),
                              new PcxAttributedText(view.getContext(), R.string.key_locationName, supplement.getAddress(), null, null), new PcxAttributedText(view.getContext(), R.string.key_day, supplement.getDate(), null, null),
                              new PcxAttributedText(view.getContext(), R.string.key_timeStart, supplement.getStartTime(), null, null), new PcxAttributedText(view.getContext(), R.string.key_timeEnd, supplement.getEndTime(), null, null))
                      .toString();
              return new Pair<>(title, message);
            })
    );

    // For allowed clicks, asks the banner manager how the switch can happen, using the package
    // manager, this location's banner id, the current banner and app info. A NONE result matches
    // none of the filters below. share keeps a single decision per click for all of them.
    Observable<ShopAction> lastShopAction =
        allowBookingChange
            .filter(a -> a == AllowBookingChange.Allow)
            .withLatestFrom(
                pickupLocationAsObservable,
                bannerManager.getBannerAsObservable(),
                appInfoRepository.get(),
                (a, location, banner, appInfo) ->
                    bannerManager.getSwitchability(
                        view.getPackageManager(),
                        location.getStoreBannerId(),
                        banner,
                        appInfo))
            .map(ShopAction::fromSwitchability)
            .share();

    showLinkView =
        lastShopAction
            .filter(a -> a == ShopAction.LINK)
            .map(a -> Unit.INSTANCE);

    // IN_APP actions wait for the view's banner-change confirmation, and each confirmation becomes
    // a changeBanner emission carrying this location.
    Observable<Unit> locationSwitchApproved =
        lastShopAction
            .filter(a -> a == ShopAction.IN_APP)
            .map(a -> Unit.INSTANCE)
            .flatMap(a -> view.getConfirmChangeBannerAsObservable());

    // A LOCATION action on a shoppable location goes straight to the switch.
    Observable<Boolean> locationSwitchRequested1 =
        lastShopAction
            .filter(a -> a == ShopAction.LOCATION)
            .withLatestFrom(isShoppable, (a, b) -> b)
            .filter(b -> b);

    // A LOCATION action on a non-shoppable location first asks the view to confirm a switch to a
    // browse-only store, passing whether the fetched cart has no entries. Every emission from that
    // prompt counts as approval, and switchMap drops an earlier prompt when a new one starts.
    Observable<Boolean> locationSwitchRequested2 =
        lastShopAction
            .filter(a -> a == ShopAction.LOCATION)
            .withLatestFrom(isShoppable, Pair::new)
            .filter(pair -> !pair.second)
            .withLatestFrom(
                getCart
                    .asObservable()
                    .map(r -> r.getResult().getEntries().isEmpty()),
                (pair, cartIsEmpty) -> cartIsEmpty)
            .switchMap(view::confirmSwitchingToBrowseOnlyStore)
            .map(a -> true);

    // Both request paths update the booking to this location, and switchMap disposes an update
    // still running when a new request arrives. isLoadingSubject goes true on subscribe and false
    // on completion or error.
    locationSwitchSuccessful =
        Observable.merge(locationSwitchRequested1, locationSwitchRequested2)
            .switchMap(
                a -> updateLocation(Optional.create(pickupLocation))
                        .doOnSubscribe(disposable -> isLoadingSubject.onNext(true))
                        .doOnComplete(() -> isLoadingSubject.onNext(false))
                        .doOnError(throwable -> isLoadingSubject.onNext(false)));

    changeBanner =
        locationSwitchApproved
            .withLatestFrom(pickupLocationAsObservable, (a, location) -> location);

    // Only limited-space locations yield a value here: the pickup location of the cart's current
    // booking, which is the place a revert goes back to. For other locations it stays empty, so
    // revertBookingSwitch and the locker-exceeded path in updateLocation emit nothing.
    originalPickupLocation =
        pickupLocationAsObservable
            .filter(PickupLocation::isLimitedSpaceLocation)
            .flatMap(a -> cart)
            .map(c -> c.getBooking().getPickupLocation());

    revertBookingSwitch =
        view.getChangeLocationAsObservable()
            .flatMap(a -> originalPickupLocation)
            .flatMap(this::updateLocation);
    // Falls back to an empty string, so the view never receives null here.
    locationDescription =
        pickupLocationAsObservable.map(
            locationDescription ->
                locationDescription.getLocationDescription() != null
                    ? locationDescription.getLocationDescription()
                    : "");
  }

  /**
   * An absent location returns the NULL placeholder at once without touching the cart, which is
   * how a revert ends when the booking held no location. A present location needs init to have
   * run, because the handlers read view, originalPickupLocation and pickupLocationAsObservable.
   * Each update result triggers a fresh getCart fetch, with switchMap dropping an unfinished
   * earlier fetch, and callers see only NULL values.
   */
  public Observable<Object> updateLocation(Optional<PickupLocation> optionalNewLocation) {
    if (!optionalNewLocation.isPresent()) {
      return Observable.just(com.allelin.common.util.Object.NULL);
    }
    // The locker-exceeded handler goes on only when the user confirms and a limited-space original
    // location exists. It then calls showMlxView on the main thread with the cart and this
    // location.
    return cartRepository
        .update(
                new BookingModification(
                    optionalNewLocation.get().getLocationId(),
                    optionalNewLocation.get().getMaxItemsPerStorageUnit(),
                    null,
                    null,
                    view::getConfirmItemChangesObservable,
                        cart -> view.getConfirmLockerExceeded(cart)
                                .filter(confirmed -> confirmed)
                                .flatMap(a -> originalPickupLocation)
                                .flatMap(
                                        oldLocation ->
                                                pickupLocationAsObservable.map(
                                                        newLocation -> new Pair<>(cart, newLocation)))
                                .observeOn(AndroidSchedulers.mainThread())
                                .switchMap(p -> view.showMlxView(p)),
                    e -> {
                      // HTTP failures are also logged through LDLog.crashlytics. Every error, HTTP
                      // or not, ends in the view's booking-change error.
                      if (e instanceof HttpException) {
                        LDLog.crashlytics("Store Details Crash", (HttpException) e);
                      }
                      return view.showBookingChangeError();
                    }))
        .switchMap(c -> getCart.asObservable())
        .map(r -> com.allelin.common.util.Object.NULL);
  }

  /** Helper Functions */

  private Pair<String, String> formatStoreHours(List<StoreHour> storeHours) {
    // Returns two columns, days and hours, with one line per entry and a newline after each line,
    // the last included; a null or empty list gives two empty strings. Example: Mon "8:00-22:00"
    // and Tue "closed" give days Mon, Tue and hours "8:00 - 22:00" followed by the localized
    // closed text.
    Pair<String, String> formatStoreHours = new Pair<>("", "");

    if (storeHours != null && !storeHours.isEmpty()) {

      StringBuilder days = new StringBuilder();
      StringBuilder convertedTimeString = new StringBuilder();

      for (StoreHour storeHour : storeHours) {

        String storeTime = resources.getString(R.string.store_locator_details_closed);

        // Hours text without a hyphen shows the closed text whatever it says. With a hyphen, only
        // the first two hyphen-separated parts are kept, trimmed and rejoined as " - ".
        if (storeHour.getHours().contains("-")) {
          String[] split = storeHour.getHours().trim().split("-");
          storeTime = split[0].trim() + " - " + split[1].trim();
        }

        days.append(storeHour.getDay());
        days.append("\n");
        convertedTimeString.append(storeTime);
        convertedTimeString.append("\n");
      }

      formatStoreHours = new Pair<>(days.toString(), convertedTimeString.toString());
    }

    return formatStoreHours;
  }

  private Pair<String, String> formatStoreDepartments(List<Department> departments) {
    // Splits the names into two columns, with the smaller half first: 5 departments give index 2,
    // so column one has 2 names and column two has 3. A single department fills column one with no
    // trailing newline, and an empty list gives two empty strings. The list must not be null,
    // which the caller's filter ensures.
    Pair<String, String> formatStoreDepartments = new Pair<>("", "");

    if (!departments.isEmpty()) {
      if (departments.size()==1) {
        formatStoreDepartments = new Pair<>(departments.get(0).getName(), "");
      } else {
        int index = departments.size() / 2;
        String storeDepartmentColumnOne = listOfDepartmentsToString(departments.subList(0, index));
        String storeDepartmentColumnTwo =
                listOfDepartmentsToString(departments.subList(index, departments.size()));
        formatStoreDepartments = new Pair<>(storeDepartmentColumnOne, storeDepartmentColumnTwo);
      }
    }
    return formatStoreDepartments;
  }

  private String parsePhoneNumber(StoreDetails storeDetails) {
    // Same preference as callPhoneNumber: the order number when it is non-empty, otherwise the
    // general number.
    return !TextUtils.isEmpty(storeDetails.getOrderPhoneNumber()) ? storeDetails.getOrderPhoneNumber() : storeDetails.getPhoneNumber();
  }

  private static String formatPhoneNumber(String phoneNumber) {
    // formatNumber returns null when it cannot format the number for the locale's country; in that
    // case the raw number is shown unchanged.
    String formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber, LocaleUtils.getLocale().getCountry());

    if (formattedNumber != null) {
      return formattedNumber;
    }

    return phoneNumber;
  }

  private String listOfDepartmentsToString(List<Department> departments) {
    // Every name, the last included, is followed by a newline, which keeps both department columns
    // aligned line for line.
    StringBuilder departmentsAsString = new StringBuilder();
    for (Department department : departments) {
      departmentsAsString.append(department.getName());
      departmentsAsString.append("\n");
    }
    return departmentsAsString.toString();
  }

  private static final long ONE_DAY_MILLISECONDS = 86_400_000; // 1000 * 60 * 60 * 24

  /**
   * A slot before the end of the calendar day reads "today". A later slot within the next 24 hours
   * reads "tomorrow", so "tomorrow" is measured as 24 hours from now rather than from the calendar
   * day. Any later slot shows its date. For example, at 20:00 a slot 3 hours later reads "today",
   * one 23 hours later reads "tomorrow", while one 25 hours later shows its date.
   */
  private PcExpressChooseLocationView.ButtonState buttonState(String nextAvailableTimeslot) {
    PcExpressChooseLocationView.ButtonState pickupHere = PcExpressChooseLocationView.ButtonState.PickupHere;

    Date timeSlot = LDUtilities.getDateTime(nextAvailableTimeslot);

    Date today = new Date();

    if (timeSlot.before(LDUtilities.getStartOfDateWithDayOffset(today, 1))) {
      pickupHere.setMessage(resources.getString(R.string.choose_pickup_time_today));
      return pickupHere;
    }

    Date tomorrow = new Date(today.getTime() + ONE_DAY_MILLISECONDS);

    if (timeSlot.before(tomorrow)) {
      pickupHere.setMessage(resources.getString(R.string.choose_pickup_time_tomorrow));
      return pickupHere;
    }

    pickupHere.setMessage(DateExtKt.formatTimeInEEE_dd_MMM(timeSlot));
    return pickupHere;
  }

  /** private Members */
  private final IBannerManager bannerManager;

  private Observable<PickupLocation> pickupLocationAsObservable;
  private Observable<String> storeBannerName;
  private Observable<IUiConfig> uiConfigProvider;
  private Observable<Pair<String, String>> storeHoursAsObservable;
  private Observable<Pair<String, String>> storeDepartmentsAsObservable;
  private Observable<String> phoneNumberAsObservable;
  private Observable<Boolean> isShoppable;
  private Observable<PcExpressChooseLocationView.ButtonState> chooseState;
  private Observable<String> howItWorksAsObservable;
  private Observable<PickupLocation> spokeInformationAsObservable;
  private Observable<String> storeName;
  private Observable<Boolean> shopLocationEnabled;
  private Observable<String> locationAddress;
  private Observable<String> formattedDistanceToLocation;
  private Observable<Unit> showLinkView;
  private Observable<GeoPoint> showDirections;
  private Observable<String> callPhoneNumber;
  private Observable<Object> locationSwitchSuccessful;
  private Observable<PickupLocation> changeBanner;
  private Observable<Optional<PickupLocation>> originalPickupLocation;
  private Observable<Object> revertBookingSwitch;
  private Observable<String> locationDescription;

  /**
   * As a PublishSubject it does not replay, so a view subscribing to isLoading after a change
   * misses that change and sees only later values.
   */
  private PublishSubject<Boolean> isLoadingSubject = PublishSubject.create();
  private Observable<Boolean> isLoading;

  private Observable<Cart> cart;
  Observable<Pair<String, String>> displayDisableForLiveOrderDialog;

  private final IOnlineCartRepository cartRepository;
  private final CartServiceApi.getCart getCart;
  private final LDDatabase database;
  private Resources resources;
  private final AppInfoRepository appInfoRepository;
  private final PickupLocationRepository pickupLocationRepository;

  /** public enum */
  public enum ShopAction {
    NONE,
    LOCATION,
    IN_APP,
    LINK;

    /**
     * The three matching Switchability values map by name, and every other value falls through to
     * LINK.
     */
    public static ShopAction fromSwitchability(IBannerManager.Switchability switchability) {
      switch (switchability) {
        case NONE:
          return NONE;
        case LOCATION:
          return LOCATION;
        case IN_APP:
          return IN_APP;
        default:
          return LINK;
      }
    }
  }

  /** Private Members */
  private IStoreDetailsViewController view;
}
