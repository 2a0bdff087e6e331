/*
 * Switches the shopper's active banner and reports whether the switch succeeded, by updating the
 * stored settings, fetching navigation, customer and cart data, and rolling the banner back on any
 * failure. One of the two init overloads must run before the getters, which return null until
 * then: the pickup-location overload also reconciles live orders and may update the booking, while
 * the banner overload only switches and refreshes. Both record the banner stored at start as
 * openingBanner, which failures restore, and both build logo and spinner drawables for the target
 * banner. response is the stream to subscribe to; showLiveCartBlockMessage reports a live order at
 * another location.
 */
package com.allelin.pcx.viewmodel;

import com.allelin.cart.optionals.DiOptional;
import com.allelin.common.Banner;
import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.models.CustomerDetailsResopnse;
import com.allelin.common.api.models.booking.BookingRequest;
import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.api.models.customer.Booking_ExtensionsKt;
import com.allelin.common.api.models.customer.MessageSupplement;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.db.entity.PcxSettings;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.pcxcore.resourceaccessors.DrawableResourceAccessor;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PcxChangeBannerViewModel {
    private final CartServiceApi.getCart getCartService;
    private final CartServiceApi.getBannerCartById getBannerCartById;
    private final CustomerServiceApi.getCustomerDetailsByBanner getCustomerDetailsByBanner;
    private final CustomerServiceApi.getCustomerDetails getCustomerService;
    private final BookingServiceApi.updateBooking updateBooking;
    private final SiteInfoServiceApi.getNavigationInfo fetchNavigation;
    private final LDDatabase database;
    private Single<DrawableResourceAccessor> logo;
    private Single<DrawableResourceAccessor> spinner;
    /**
     * Banner stored in settings when init ran; restored whenever the switch fails.
     */
    private Banner openingBanner;

    /**
     * Emits when a live order's pickup location differs from the chosen store; the banner overload
     * sets it to never emit.
     */
    private Observable<MessageSupplement> showLiveCartBlockMessage;

    private Observable<DiOptional<Object, LDError>> response;

    @Inject
    public PcxChangeBannerViewModel(CartServiceApi.getCart getCartService, CartServiceApi.getBannerCartById getBannerCartById, CustomerServiceApi.getCustomerDetailsByBanner getCustomerDetailsByBanner, CustomerServiceApi.getCustomerDetails getCustomerService, BookingServiceApi.updateBooking updateBooking, SiteInfoServiceApi.getNavigationInfo fetchNavigation, LDDatabase database) {
        this.getCartService = getCartService;
        this.getBannerCartById = getBannerCartById;
        this.getCustomerDetailsByBanner = getCustomerDetailsByBanner;
        this.getCustomerService = getCustomerService;
        this.updateBooking = updateBooking;
        this.fetchNavigation = fetchNavigation;
        this.database = database;
    }

    public Single<DrawableResourceAccessor> getLogo() {
        return logo;
    }

    public Single<DrawableResourceAccessor> getSpinner() {
        return spinner;
    }

    public Observable<MessageSupplement> getShowLiveCartBlockMessage() {
        return showLiveCartBlockMessage;
    }

    public Observable<DiOptional<Object, LDError>> getResponse() {
        return response;
    }

    /**
     * Reads the settings row synchronously, blocking the calling thread until the settings stream
     * emits.
     */
    public void init(PickupLocation pickupLocation) {
        PcxSettings pcxSettings = database.getPcxSettingsDbManager()
                .getDefaultValueAsObservable()
                .blockingFirst();

        openingBanner = Banner.from(pcxSettings.getBannerIdentifier());

        // Shared so the branches below, when subscribed together, reuse one customer-details
        // request for the target banner.
        Observable<Response<CustomerDetailsResopnse>> customerResponse = getCustomerDetailsByBanner
                .asObservable(pickupLocation.getStoreBannerId())
                .share();

        // Turns a failed customer lookup into an error Response so it can join the merged stream.
        Observable<Response<?>> customerError = customerResponse.filter(r -> !r.isSuccessful())
                .map(r -> Response.error(r.getError()));

        // With no live orders, loads the customer's cart for the new banner by its cart id;
        // switchMap drops an earlier fetch if another customer response arrives.
        Observable<Response<CartResponse>> newCart = customerResponse.filter(Response::isSuccessful)
                .filter(customerDetailsResponse -> customerDetailsResponse.getResult().getLiveOrders().isEmpty())
                .map(customerDetailsResponse -> customerDetailsResponse.getResult().getCartId())
                .switchMap(cartId -> getBannerCartById.asObservable(pickupLocation.getStoreBannerId(), cartId));

        // With live orders, loads only the first live order's cart; the integrity check turns a
        // cart with a missing booking location into an error, and share lets the two filters below
        // use one fetch.
        Observable<Response<CartResponse>> liveCart = customerResponse.filter(Response::isSuccessful)
                .filter(customerDetailsResponse -> !customerDetailsResponse.getResult().getLiveOrders().isEmpty())
                .map(customerDetailsResponse -> customerDetailsResponse.getResult().getLiveOrders().get(0))
                .switchMap(liveCartId -> getBannerCartById.asObservable(pickupLocation.getStoreBannerId(), liveCartId))
                .map(this::liveCartIntegrityCheck)
                .share();

        // Errors pass through; a successful live cart passes only when its pickup location id
        // equals the chosen store id.
        Observable<Response<CartResponse>> liveCartLocationValid = liveCart
                .filter(r -> !r.isSuccessful() ||
                            r.getResult()
                             .getBooking()
                             .getPickupLocation()
                             .get()
                             .getLocationId()
                             .equals(pickupLocation.getStoreId()));

        // The complement of the filter above: a successful live cart at another location never
        // reaches response and instead yields the booking's message supplement.
        showLiveCartBlockMessage = liveCart
                .filter(Response::isSuccessful)
                .filter(r -> !r.getResult()
                               .getBooking()
                               .getPickupLocation()
                               .get()
                               .getLocationId()
                               .equals(pickupLocation.getStoreId()))
                .map(r -> Booking_ExtensionsKt.getMessageSupplement(r.getResult().getBooking()));

        // Trace for a customer with no live orders: the cart arrives, the banner is saved and the
        // cart stored, navigation is fetched, the result is replaced by the latest customer
        // details, which are stored, and the booking is moved to the pickup location. With a live
        // order the booking step is skipped and the customer details are the final result. Any
        // failure skips the remaining fetches and restores the opening banner.
        response = Observable.merge(newCart, liveCartLocationValid, customerError)
                .observeOn(Schedulers.io())
                .doOnNext(r -> {
                    if (r.isSuccessful()) {
                        setBanner(Banner.from(pickupLocation.getStoreBannerId()));

                        // The cast expects successful items here to come from the two cart
                        // branches.
                        database.getCartManager().insert(Cart.from((CartResponse) r.getResult()));
                    }
                })
                .flatMap(r -> r.isSuccessful() ? fetchNavigation.asObservable() : Observable.just(r))
                .withLatestFrom(customerResponse, (r, c) -> r.isSuccessful() ? c : r)
                .doOnNext((Response<?> r) -> {
                    if (r.isSuccessful() && r.getResult() instanceof CustomerDetailsResopnse) {
                        database.getCustomerDetailsManager().insert(CustomerDetails.from((CustomerDetailsResopnse) r.getResult()));
                    }
                })
                .flatMap(r -> r.isSuccessful() && r.getResult() instanceof CustomerDetailsResopnse &&
                              ((CustomerDetailsResopnse)r.getResult()).getLiveOrders().isEmpty() ?
                        updateBooking.asObservable(new BookingRequest(pickupLocation.getLocationId(),
                                                                      null,
                                                                      null)) :
                        Observable.just(r))
                .doOnNext(r -> {
                    // Restores the opening banner if any step failed, which also undoes the
                    // setBanner call made when the cart arrived.
                    if (!r.isSuccessful()) {
                        setBanner(openingBanner);
                    }
                })
                .map(r -> DiOptional.<Object, LDError>create(r.getResult(), r.getError()));

        buildObservables(Banner.from(pickupLocation.getStoreBannerId()));

    }

    /**
     * A null anywhere from the result down to the location id throws a NullPointerException, which
     * becomes an error Response, so the location filters that dereference the same chain on
     * successful responses do not crash; length() makes a null id itself throw.
     */
    private Response<CartResponse> liveCartIntegrityCheck(Response<CartResponse> response) {
        try {
            if (response.isSuccessful()) {
                String locationId = response.getResult().getBooking().getPickupLocation().get().getLocationId();
                locationId.length();
            }
        } catch (NullPointerException e) {
            return Response.error(LDError.from(e));
        }
        return response;
    }

    /**
     * Switches to the given banner without live-order checks: the banner is saved first, and the
     * chain waits until the settings stream shows that identifier before fetching navigation, then
     * customer details, then the cart. It expects the settings list to be non-empty whenever it
     * emits.
     */
    public void init(Banner banner) {
        PcxSettings pcxSettings = database.getPcxSettingsDbManager()
                .getDefaultValueAsObservable()
                .blockingFirst();
        openingBanner = Banner.from(pcxSettings.getBannerIdentifier());
        // This path never shows the live-cart message.
        showLiveCartBlockMessage = Observable.never();

        response = Observable.just(banner)
                .observeOn(Schedulers.io())
                .doOnNext(b -> setBanner(b))
                .flatMap(b -> database.getPcxSettingsDbManager().getPcxSettingsAsFlowable()
                                      .toObservable()
                                      .filter(settingsList -> settingsList.get(0)
                                                                          .getBannerIdentifier()
                                                                          .equalsIgnoreCase(b.getIdentifier())))
                .take(1)
                .flatMap(settingsList -> fetchNavigation.asObservable())
                .flatMap(r -> r.isSuccessful() ? getCustomerService.asObservable(false) : Observable.just(r))
                .flatMap(r -> r.isSuccessful() ? getCartService.asObservable() : Observable.just(r))
                .doOnNext(r -> {
                    // A failure at any step restores the opening banner; success clears the stored
                    // online cart.
                    if (!r.isSuccessful()) {
                        setBanner(openingBanner);
                    } else {
                        database.getOnlineCartDbManager().clear();
                    }
                }).map(r -> DiOptional.<Object, LDError>create(r.getResult(), r.getError()));

        buildObservables(banner);
    }

    /**
     * Both drawables are read from the banner's UI config only when the Single is subscribed, then
     * wrapped in a DrawableResourceAccessor.
     */
    private void buildObservables(Banner banner) {
        logo = Single.fromCallable(() -> banner.getUiConfig().getLogoForLightBackground())
                .map(DrawableResourceAccessor::new);

        spinner = Single.fromCallable(() -> banner.getUiConfig().getIndeterminateProgressBarDrawable())
                .map(DrawableResourceAccessor::new);
    }

    /**
     * Writes only the banner identifier into the stored settings row.
     */
    private void setBanner(Banner banner) {
        database.getPcxSettingsDbManager().updateBanner(banner.getIdentifier());
    }
}
