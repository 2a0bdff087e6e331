/*
 * Wraps the remote cart and checkout endpoints as reactive streams that produce the app's
 * online-cart models. Every cart operation first resolves a cart id through getCartId. That id
 * comes from the cart session, falls back to the customer's stored cart, and if neither exists a
 * new cart is created; the resolved id is saved back to the session. Server responses go through
 * the marketplace request chain. Delivery orders are then enriched with marketplace offers before
 * being turned into OnlineCart objects. getCart adds a bounded retry that can clear the session,
 * ask the registered callback to re-authenticate, or sign the user out.
 */
package com.allelin.common.api.services;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.allelin.cart.CartSession;
import com.allelin.cart.ICart;
import com.allelin.common.api.HttpStatusCode;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.di.modules.OnlineCart;
import com.allelin.common.di.modules.OnlineCartKt;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.customer.repository.PcxCustomerRepository;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.discovery.repository.MarketplaceOffer;
import com.allelin.onlinecart.CompleteCheckoutResponse;
import com.allelin.onlinecart.DeliveryModification;
import com.allelin.onlinecart.FulfillmentType;
import com.allelin.onlinecart.IOnlineCart;
import com.allelin.onlinecart.ItemDroppedFromCartException;
import com.allelin.onlinecart.OnlineCartErrorCode;
import com.allelin.onlinecart.OnlineCartService;
import com.allelin.onlinecart.PickupInstructions;
import com.allelin.onlinecart.RemovedEntriesException;
import com.allelin.onlinecart.ShippingAddressModification;
import com.allelin.onlinecart.ShippingAddressNotFoundException;
import com.allelin.onlinecart.ShippingOptionModification;
import com.allelin.onlinecart.SyncBookingRequest;
import com.allelin.onlinecart.SyncEntryRequest;
import com.allelin.onlinecart.SyncError;
import com.allelin.onlinecart.SyncRequest;
import com.allelin.onlinecart.SyncResponse;
import com.allelin.pcx.models.api.CartErrorResponse;
import com.allelin.pcx.models.api.CartResponse;
import com.allelin.pcx.models.api.CartShippingAddress;
import com.allelin.pcx.models.api.CourierUpdate;
import com.allelin.pcx.models.api.CreateCheckoutResponse;
import com.allelin.pcx.models.api.ErrorResponse;
import com.allelin.pcx.models.api.FulfillmentMethod;
import com.allelin.pcx.models.api.NotFoundErrorResponse;
import com.allelin.pcx.models.api.OLHeartbeatResponse;
import com.allelin.pcx.models.api.Order;
import com.allelin.pcx.models.api.ShippingCarrierOptionType;
import com.allelin.pcx.models.api.SyncCartBookingUpdate;
import com.allelin.pcx.models.api.SyncCartDeliveryUpdate;
import com.allelin.pcx.models.api.SyncCartRequest;
import com.allelin.pcx.models.api.SyncCartResponse;
import com.allelin.pcx.models.api.UpdateSyncCartEntry;
import com.allelin.pcx.services.CreateCartRequest;
import com.allelin.pcx.services.MarketplaceCheckoutService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.HttpException;
import retrofit2.Response;

public class OrchestrationCartService implements OnlineCartService {
    /**
     * Error code carried in a 404 body that means the stored cart id no longer exists. getCart
     * treats it as a signal to clear the session and retry.
     */
    private static final String CART_NOT_FOUND = "0010";
    /**
     * Zipped with Observable.range(1, MAX_RETRY_COUNT) in getCart, so the third failure signs the
     * user out instead of retrying.
     */
    private static final Integer MAX_RETRY_COUNT = 3;

    private final com.allelin.pcx.services.CartService cartService;
    private final MarketplaceCheckoutService marketplaceService;
    private final IMarketplaceProductRepository productDiscoveryRepository;
    private final PcxCustomerRepository pcxCustomerRepository;
    private final LDRxPreferences preferences;
    private final IBannerManager bannerManager;
    private final SessionManager sessionManager;
    private final NetworkRequestManager networkRequestManager;
    private final CartSession cartSession;
    private final AppInfoRepository appInfoRepository;
    /**
     * Invoked by getCart for errors that are neither 401 nor cart-not-found, so it must be set
     * before such an error reaches getCart. It emits true to retry, or false to sign out.
     */
    private Function0<? extends Observable<Boolean>> getCartFailedCallback;

    @Inject
    public OrchestrationCartService(com.allelin.pcx.services.CartService cartService,
                                    MarketplaceCheckoutService marketplaceService,
                                    IMarketplaceProductRepository productDiscoveryRepository,
                                    PcxCustomerRepository pcxCustomerRepository,
                                    LDRxPreferences preferences,
                                    IBannerManager bannerManager,
                                    SessionManager sessionManager,
                                    NetworkRequestManager networkRequestManager,
                                    AppInfoRepository appInfoRepository,
                                    CartSession cartSession) {
        this.cartService = cartService;
        this.marketplaceService = marketplaceService;
        this.productDiscoveryRepository = productDiscoveryRepository;
        this.pcxCustomerRepository = pcxCustomerRepository;
        this.preferences = preferences;
        this.bannerManager = bannerManager;
        this.sessionManager = sessionManager;
        this.networkRequestManager = networkRequestManager;
        this.appInfoRepository = appInfoRepository;
        this.cartSession = cartSession;
    }

    /**
     * Collects the offer ids of every entry in delivery-type orders and fetches those offers in a
     * single repository call. toList always emits, even an empty list, and the filter then drops
     * an empty list. switchIfEmpty turns that case into one empty ArrayList, so callers still
     * receive an emission. Example: a pickup order with two entries and a delivery order with
     * offers A and B gives getOffers([A, B]).
     */
    private static Observable<List<MarketplaceOffer>> getDeliveryOffersObservable(CartResponse response,
                                                                                  IMarketplaceProductRepository repository) {
        return Observable.fromIterable(response.getOrders())
            .filter(o -> FulfillmentType.valueOf(o.getFulfillment().getType().toString()) == FulfillmentType.delivery)
            .map(Order::getEntries)
            .flatMapIterable(entryResponses -> entryResponses)
            .map(e -> e.getOffer().getId())
            .toList()
            .toObservable()
            .filter(offersIds -> !(offersIds == null || offersIds.isEmpty()))
            .flatMap(repository::getOffers)
            .switchIfEmpty(Observable.just(new ArrayList<>()));
    }

    /**
     * Pairs the synced cart with its delivery offers to build the OnlineCart. Server-side sync
     * errors are copied into SyncError objects alongside it.
     */
    private static Observable<SyncResponse> getSyncResponse(SyncCartResponse syncCartResponse,
                                                            IMarketplaceProductRepository repository) {
        return getDeliveryOffersObservable(syncCartResponse.getCart(), repository)
            .map(offer -> OnlineCartKt.from(OnlineCart.Companion, syncCartResponse.getCart(), offer))
            .map(cart -> {
                // Stays null, rather than an empty list, when the server sent no errors, so
                // consumers can tell the two cases apart.
                List<SyncError> syncErrorResponsesList = null;

                List<ErrorResponse> errorResponses = syncCartResponse.getErrors();
                if (errorResponses != null) {
                    syncErrorResponsesList = new ArrayList<>(errorResponses.size());
                    for (ErrorResponse errorResponse : errorResponses) {
                        syncErrorResponsesList.add(new SyncError(errorResponse.getCode(), errorResponse.getMessage(), errorResponse.getFieldName()));
                    }
                }

                return new SyncResponse(cart, syncErrorResponsesList);
            });
    }

    @Override
    public void setGetCartFailedCallback(Function0<? extends Observable<Boolean>> callback) {
        this.getCartFailedCallback = callback;
    }

    @Override
    public Observable<Date> heartbeat(String cartId) {
        // The interval is read from stored app info. switchMap restarts the timer whenever that
        // value changes; for example, 30 gives one tick every 30 seconds. A tick only calls the
        // server while the marketplace cart UI experience is active and the latest session state
        // is authenticated.
        return appInfoRepository.get()
            .map(AppInfo::getHeartbeatIntervalSeconds)
            .switchMap(seconds -> Observable.interval(seconds, TimeUnit.SECONDS))
            .filter(tick -> preferences.getExperience(AdobeTargetFlag.MARKET_PLACE_CART_UI).getActive())
            .map(tick -> cartId)
            .compose(LDTranformers.filterWithLatestFrom(sessionManager.getSessionStateAsObservable(), (id, sessionState) -> sessionState.isAuthed()))
            .flatMap(cartService::heartbeat)
            .compose(networkRequestManager.marketplaceChain())
            .map(OLHeartbeatResponse::getLastModifiedTime);

    }

    @Override
    public Observable<IOnlineCart> createCheckout() {
        return getCartId()
            .switchMap(marketplaceService::createCheckout)
            .compose(networkRequestManager.marketplaceChain())
            .take(1)
            .onErrorResumeNext(err -> {
                if (err instanceof HttpException) {
                    CreateCheckoutResponse createCheckoutResponse;
                    HttpException exception = (HttpException) err;
                    Response<?> response = exception.response();
                    try {
                        Gson gson = new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .create();

                        // A null response or body (NullPointerException) or malformed JSON is
                        // logged, and the stream completes empty.
                        createCheckoutResponse = gson.fromJson(response.errorBody().string(), CreateCheckoutResponse.class);
                    } catch (NullPointerException | JsonSyntaxException e) {
                        Log.e(getClass().getSimpleName(), "Exception", e);
                        return Observable.empty();
                    }

                    // Removed entries are checked before the error list, so they take precedence
                    // over item or address errors in the same body.
                    if (createCheckoutResponse != null && !createCheckoutResponse.getRemovedEntries().isEmpty()) {
                        return Observable.error(new RemovedEntriesException(getRemovedItems(createCheckoutResponse)));
                    }

                    if (createCheckoutResponse != null && createCheckoutResponse.getErrors() != null) {
                        // Errors are scanned in order and the first recognised code decides the
                        // exception. Codes that match nothing fall through to an empty completion.
                        for (CartErrorResponse cartErrorResponse : createCheckoutResponse.getErrors()) {
                            if (cartErrorResponse.getCode().equals(OnlineCartErrorCode.ShippingAddressNotFound.getCode())) {
                                return Observable.error(ShippingAddressNotFoundException::new);
                            } else if (cartErrorResponse.getCode().equals(OnlineCartErrorCode.ItemInvalid.getCode()) ||
                                cartErrorResponse.getCode().equals(OnlineCartErrorCode.ItemOutOfStock.getCode())) {
                                return Observable.error(new ItemDroppedFromCartException(cartErrorResponse.getFieldName(),
                                    cartErrorResponse.getCode(), cartErrorResponse.getMessage()));
                            }
                        }
                    }
                }

                return Observable.empty();
            })
            .subscribeOn(Schedulers.io())
            .map(CreateCheckoutResponse::getCart)
            .flatMap(cartResponse -> getDeliveryOffersObservable(cartResponse, productDiscoveryRepository)
                .map(offers -> OnlineCartKt.from(OnlineCart.Companion, cartResponse, offers)));
    }

    /**
     * Maps each removed entry id to the name() of its fulfillment method enum constant, for use by
     * RemovedEntriesException.
     */
    private static Map<String, String> getRemovedItems(CreateCheckoutResponse createCheckoutResponse) {
        final Map<String, FulfillmentMethod> removedEntries = createCheckoutResponse.getRemovedEntries();
        final Map<String, String> removedEntryMap = new HashMap<>(removedEntries.size());
        for (Map.Entry<String, FulfillmentMethod> entry : removedEntries.entrySet()) {
            removedEntryMap.put(entry.getKey(), entry.getValue().name());
        }
        return removedEntryMap;
    }

    @Override
    public Observable<CompleteCheckoutResponse> completeCheckout() {
        // Unlike createCheckout, every error is swallowed into an empty completion and no take(1)
        // limits the emissions.
        return getCartId()
            .switchMap(marketplaceService::completeCheckout)
            .compose(networkRequestManager.marketplaceChain())
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .map(response -> OnlineCartKt.from(CompleteCheckoutResponse.Companion, response));
    }


    @Override
    public Observable<SyncResponse> dryRunSync(SyncRequest syncRequest) {
        return getCartId()
            .switchMap(s -> cartService.dryRunSync(s, buildRequest(syncRequest)))
            .subscribeOn(Schedulers.io())
            .compose(networkRequestManager.marketplaceChain())
            .flatMap(syncCartResponse -> getSyncResponse(syncCartResponse, productDiscoveryRepository));
    }

    @Override
    public Observable<SyncResponse> sync(SyncRequest syncCartRequest) {
        return getCartId()
            .switchMap(s -> cartService.syncCart(s, buildRequest(syncCartRequest)))
            .subscribeOn(Schedulers.io())
            .compose(networkRequestManager.marketplaceChain())
            .flatMap(syncCartResponse -> getSyncResponse(syncCartResponse, productDiscoveryRepository));
    }

    @Override
    public Observable<IOnlineCart> getCart() {
        // get the latest cart state and if it fails re-initialize the cart
        return getCartId()
            .observeOn(Schedulers.io())
            .switchMap(id -> cartService.getCart(id)
                .compose(networkRequestManager.marketplaceChain())
                .switchMap(cartResponse -> getDeliveryOffersObservable(cartResponse, productDiscoveryRepository)
                    .map(offer -> OnlineCartKt.from(OnlineCart.Companion, cartResponse, offer))
                    .map(cart -> (IOnlineCart) cart)
                )
            )
            .retryWhen(attempts -> attempts.zipWith(Observable.range(1, MAX_RETRY_COUNT), (Throwable error, Integer attempt) -> {
                    // Observable.never() emits nothing, so the handler triggers no resubscription
                    // after sign-out.
                    if (attempt >= MAX_RETRY_COUNT || isUnauthorizedException(error)) {
                        sessionManager.signout();
                        return Observable.never();
                    } else if (isCartNotFoundException(error)) {
                        // Clearing the session makes getCartId skip the stale id on the
                        // resubscription.
                        cartSession.clear();
                        return Observable.just(Unit.INSTANCE);
                    } else {
                        // take(1) uses only the callback's first answer. The filter drops false,
                        // so a failed re-authentication signs out and produces no retry signal.
                        return getCartFailedCallback.invoke()
                            .take(1)
                            .doOnNext(isAuthed -> {
                                if (!isAuthed) {
                                    sessionManager.signout();
                                }
                            })
                            .filter(authed -> authed);
                    }
                }).flatMap(retry -> retry)
            )
            .onErrorResumeNext(Observable.empty())
            .compose(networkRequestManager.marketplaceChain());
    }

    private static Boolean isUnauthorizedException(Throwable throwable) {
        // True only for a retrofit HttpException whose status matches HttpStatusCode.UNAUTHORIZED.
        return throwable instanceof HttpException && ((HttpException) throwable).code() == HttpStatusCode.UNAUTHORIZED.value();
    }

    private Boolean isCartNotFoundException(Throwable throwable) {
        // Requires both a 404 status and body code CART_NOT_FOUND. A body that cannot be parsed is
        // logged and counts as false, so getCart takes the callback path instead.
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == HttpStatusCode.NOT_FOUND.value()) {
                try {
                    NotFoundErrorResponse r = NotFoundErrorResponse.Companion.from((HttpException) throwable);
                    return CART_NOT_FOUND.equals(r.getCode());
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Exception", e);
                }
            }
        }
        return false;
    }

    @Override
    public Observable<IOnlineCart> createCart() {
        // The new cart is tied to the identifier of the current banner. It is built with null
        // offers because a fresh cart has no entries.
        CreateCartRequest createCartRequest = new CreateCartRequest(bannerManager.getBanner().getIdentifier());
        return cartService.createCart(createCartRequest)
            .subscribeOn(Schedulers.io())
            .compose(networkRequestManager.marketplaceChain())
            .map(cartResponse -> OnlineCartKt.from(OnlineCart.Companion, cartResponse, null));
    }

    private Observable<String> getCartId() {
        // take(1) reads only the session's current id. Lookup order is session id, then the
        // customer's stored cart id, then a newly created cart.
        return cartSession.cartId()
            .take(1)
            .switchMap(cartId -> {
                if (cartId.isEmpty()) {
                    return pcxCustomerRepository.getCustomerCartId().switchMap(s -> {
                        if (s.isEmpty()) {
                            return createCart().map(ICart::getId);
                        } else {
                            return Observable.just(s);
                        }
                    }).doOnNext(cartSession::save);
                } else {
                    return Observable.just(cartId);
                }
            });

    }

    /**
     * Translates the app's SyncRequest into the API SyncCartRequest. Every optional section stays
     * null when absent, except entries, which is an empty map when there are none.
     */
    private static SyncCartRequest buildRequest(SyncRequest syncCartRequest) {
        Map<String, UpdateSyncCartEntry> entries = new HashMap<>();
        if (syncCartRequest.getEntries() != null) {
            for (SyncEntryRequest syncEntryRequest : syncCartRequest.getEntries()) {
                // Entries are keyed by id, so a duplicate id keeps only the last entry. The
                // fulfillment type is converted to FulfillmentMethod by name.
                entries.put(syncEntryRequest.getId(), new UpdateSyncCartEntry(
                    syncEntryRequest.getQuantity(),
                    FulfillmentMethod.valueOf(syncEntryRequest.getFulfillmentType().toString()),
                    syncEntryRequest.getSubstitutionAllowed(), syncEntryRequest.getSubstitutionComment()
                ));
            }
        }

        SyncCartBookingUpdate bookingUpdate = null;
        if (syncCartRequest.getBooking() != null) {
            SyncBookingRequest bookingRequest = syncCartRequest.getBooking();
            bookingUpdate = new SyncCartBookingUpdate(
                bookingRequest.getPickupStartTime(),
                bookingRequest.getPickupEndTime(),
                bookingRequest.getPickupLocationId()
            );
        }

        SyncCartDeliveryUpdate deliveryUpdate = null;
        if (syncCartRequest.getDelivery() != null) {
            DeliveryModification deliveryModification = syncCartRequest.getDelivery();

            CartShippingAddress shippingAddress = null;
            if (deliveryModification.getShippingAddress() != null) {
                ShippingAddressModification address = deliveryModification.getShippingAddress();
                shippingAddress = new CartShippingAddress(
                    address.getFirstName(),
                    address.getLastName(),
                    address.getCountry(),
                    address.getCity(),
                    address.getPostalCode(),
                    address.getRegion(),
                    address.getStreetAddress(),
                    address.getUnit(),
                    address.getEmail(),
                    address.getPhoneNumber()
                );
            }

            Map<String, ShippingCarrierOptionType> options = null;
            if (deliveryModification.getShippingCarrierOptions() != null) {
                ShippingOptionModification optionsRequest = deliveryModification.getShippingCarrierOptions();
                // Holds exactly one carrier option, keyed by the internal order id of the shipping
                // option request.
                options = new HashMap<>();
                options.put(optionsRequest.getInternalOrderId(), ShippingCarrierOptionType.valueOf(optionsRequest.getShippingOption().toString()));
            }

            deliveryUpdate = new SyncCartDeliveryUpdate(shippingAddress, options);
        }

        com.allelin.pcx.models.api.PickupInstructions pickupInstructions = null;
        if (syncCartRequest.getPickupInstructions() != null) {
            PickupInstructions instructionsRequest = syncCartRequest.getPickupInstructions();
            pickupInstructions = new com.allelin.pcx.models.api.PickupInstructions(
                instructionsRequest.getBringOwnBags(),
                instructionsRequest.getComment(),
                instructionsRequest.getAllowItemOnTopOrBottomShelf()
            );
        }

        String paymentToken = null;
        if (syncCartRequest.getPaymentToken() != null) {
            paymentToken = syncCartRequest.getPaymentToken();
        }

        CourierUpdate courierUpdate = null;
        // The courier delivery address is built field by field like the shipping address above,
        // and stays null when the request has none.
        if (syncCartRequest.getCourier() != null) {
            CartShippingAddress address = null;
            if (syncCartRequest.getCourier().getDeliveryAddress() != null) {
                ShippingAddressModification shippingAddressModification = syncCartRequest.getCourier().getDeliveryAddress();
                address = new CartShippingAddress(
                    shippingAddressModification.getFirstName(),
                    shippingAddressModification.getLastName(),
                    shippingAddressModification.getCountry(),
                    shippingAddressModification.getCity(),
                    shippingAddressModification.getPostalCode(),
                    shippingAddressModification.getRegion(),
                    shippingAddressModification.getStreetAddress(),
                    shippingAddressModification.getUnit(),
                    shippingAddressModification.getEmail(),
                    shippingAddressModification.getPhoneNumber()
                );
            }
            courierUpdate = new CourierUpdate(
                syncCartRequest.getCourier().getStartTime(),
                syncCartRequest.getCourier().getEndTime(),
                address,
                syncCartRequest.getCourier().getFulfillmentLocationId(),
                syncCartRequest.getCourier().getComment()
            );
        }

        // The voucher and release-voucher values are passed through unchanged from the app
        // request.
        return new com.allelin.pcx.models.api.SyncCartRequest(
            bookingUpdate,
            deliveryUpdate,
            entries,
            paymentToken,
            pickupInstructions,
            syncCartRequest.getVoucher(),
            syncCartRequest.getReleaseVoucher(),
            courierUpdate
        );
    }
}
