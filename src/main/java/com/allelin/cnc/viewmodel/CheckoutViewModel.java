/*
 * Builds every reactive stream for a checkout or order-confirmation screen, from click and input
 * events through database reads and cart or customer API calls to formatted values the view
 * subscribes to. init must run first: it assigns almost every exposed stream, and the getters
 * return null before it runs. Cart or order data flows through trueOrder into price, barcode,
 * title and section streams. Place-order clicks flow through the phone-number check, cart
 * validation, adding comments and then checkout. In shop-and-scan mode the order status is polled,
 * and bind attaches side effects each time the view starts.
 */
package com.allelin.cnc.viewmodel;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.cart.CartStatus;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.ICartKt;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ICheckoutViewController;
import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.models.CustomerPreferencesResponse;
import com.allelin.common.api.models.GetCustomerCardsResponse;
import com.allelin.common.api.models.PhoneNumber;
import com.allelin.common.api.models.UpdateCustomerProfileRequest;
import com.allelin.common.api.models.cart.AppliedVouchersItem;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.CommentRequest;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.cart.OrderResponse;
import com.allelin.common.api.models.cart.UpdatePaymentRequest;
import com.allelin.common.api.models.customer.OrderSummaryResponse;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.util.BarcodeUtils;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.PaymentInfoUtils;
import com.allelin.common.util.StringUtils;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.pcxcore.analytics.components.IAnalyticsKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsPurchaseKey;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import teldara.rx_and_view_controller.LifeCycleEvent;

/**
 * Nothing is subscribed here. The view and its helpers subscribe to the exposed streams, and a
 * stream that has no subscriber makes no API call and tracks no analytics.
 */
public class CheckoutViewModel extends AbstractCheckoutViewModel {
    /**
     * The result of validate for each place-order click. REVIEW means every check passed and
     * checkout goes ahead; each other value names the first check that failed. LIVE is returned
     * for any cart whose status is not OPEN.
     */
    public enum OrderStatus {
        REVIEW,
        LIVE,
        UNDER_MIN_VALUE,
        NO_TIME,
        NO_LOCATION,
        NO_CARD
    }

    /**
     * Polling timing for the shop-and-scan order status, in seconds: the first poll runs 1 second
     * after subscription and then every 30 seconds, so at 1, 31, 61 and so on.
     */
    private static final int SNS_ORDER_FETCH_INITIAL_DELAY_SEC = 1;
    private static final int SNS_ORDER_FETCH_INTERVAL = 30;

    /**
     * The outcome of checking a saved phone number. Only NONE lets the number continue on to the
     * profile update request.
     */
    public enum InputErrorType {
        NONE,
        EMPTY,
        INVALID
    }

    /**
     * Every validation and checkout failure message is pushed here. error exposes it read-only,
     * but getErrorSubject hands out the subject itself, so callers can push into it too.
     */
    private PublishSubject<String> errorSubject = PublishSubject.create();
    private Observable<String> error = errorSubject.hide();
    /**
     * Emissions from the try-again modal are fed back here and count like an up click (tag 1),
     * which runs the shop-and-scan revert again.
     */
    private PublishSubject<Object> tryAgainClicked = PublishSubject.create();
    private Observable<OrderStatus> validate;
    private CartServiceApi.checkout checkout;
    private CartServiceApi.addComments addComments;
    private CartServiceApi.revertScanAndGoCheckout revertScanAndGoCheckout;
    /**
     * The single source for all displayed cart values. It is the stored cart when init gets
     * isCart, and otherwise the stored order whose id matches.
     */
    private Observable<? extends Cart> trueOrder;
    private Observable<CheckoutModel> checkoutSuccessful;
    private Observable<Bitmap> barcode;
    private Observable<String> previouslyEnteredInstructions;
    private Observable<String> phoneNumber;
    private Observable<String> orderNumber;
    private Observable<String> paymentInfo;
    private Observable<StringResourceAccessor> title;
    private Observable<String> subtotal;
    private Observable<String> totalPrice;
    private Observable<String> pickupFee;
    private Observable<String> taxTotal;
    private Observable<String> savings;
    private Observable<OrderSummaryResponse> showSnsFeedbackPage;
    /**
     * A Flowable rather than an Observable. The BUFFER strategy set in init queues counts instead
     * of dropping them when the consumer is slow.
     */
    private Flowable<Integer> totalItems;
    private Observable<String> loyaltyPoints;
    private Observable<Boolean> isLocationShoppable;
    private Observable<Object> updateDefaultCard;
    private Observable<ICheckoutViewController.CartState> cartState;
    private Observable<Object> dismiss;
    private Observable<Object> exit;
    private Observable<List<ICheckoutViewController.CheckoutSection>> visibleSections;
    private Observable<Object> allBannersRequestFailedAsObservable;
    private LDDatabase database;
    private Observable<Boolean> hasContactPhoneNumber;
    private Observable<Object> showPhoneNumberMissingError;
    private Observable<Object> profileUpdated;
    private Observable<InputErrorType> phoneInputErrorType;
    private Observable<LDError> showMaximumCartLimitExceededError;
    private Observable<List<ICartEntry>> entries;
    private Observable<CustomerPreferencesResponse.CustomerPreferences> customerPreferences;
    private Observable<Boolean> receiveTextUpdates;

    public PublishSubject<String> getErrorSubject() {
        return errorSubject;
    }

    public Observable<String> getPaymentInfo() {
        return paymentInfo;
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

    public Observable<String> getTaxTotal() {
        return taxTotal;
    }

    public Observable<String> getSavings() {
        return savings;
    }

    public Flowable<Integer> getTotalItems() {
        return totalItems;
    }

    public Observable<String> getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public Observable<OrderStatus> getValidate() {
        return this.validate;
    }

    public Observable<String> getError() {
        return this.error;
    }

    public Observable<CheckoutModel> getCheckoutSuccessful() {
        return this.checkoutSuccessful;
    }

    public Observable<String> getPreviouslyEnteredInstructions() {
        return this.previouslyEnteredInstructions;
    }

    public Observable<String> getOrderNumber() {
        return this.orderNumber;
    }

    public Observable<String> getPhoneNumber() {
        return this.phoneNumber;
    }

    public Observable<Boolean> getIsLocationShoppable() {
        return this.isLocationShoppable;
    }

    public Observable<Bitmap> getBarcode() {
        return barcode;
    }

    public Observable<StringResourceAccessor> getTitle() {
        return title;
    }

    public Observable<OrderSummaryResponse> getShowSnsFeedbackPage() {
        return showSnsFeedbackPage;
    }

    public Observable<Object> getAllBannersRequestFailedAsObservable() {
        return allBannersRequestFailedAsObservable;
    }

    public Observable<Object> getUpdateDefaultCard() {
        return updateDefaultCard;
    }

    public Observable<List<ICheckoutViewController.CheckoutSection>> getVisibleSections() {
        return visibleSections;
    }

    public Observable<? extends Cart> getTrueOrder() {
        return trueOrder;
    }

    public Observable<Object> getDismiss() {
        return dismiss;
    }

    public Observable<Object> getExit() {
        return exit;
    }

    public Observable<ICheckoutViewController.CartState> getCartState() {
        return cartState;
    }

    public Observable<LDError> getShowMaximumCartLimitExceededError() {
        return showMaximumCartLimitExceededError;
    }

    public Observable<InputErrorType> getPhoneInputErrorType() {
        return phoneInputErrorType;
    }

    public Observable<Object> getShowPhoneNumberMissingError() {
        return showPhoneNumberMissingError;
    }

    public Observable<Boolean> getHasContactPhoneNumber() {
        return hasContactPhoneNumber;
    }

    public Observable<Object> getProfileUpdated() {
        return profileUpdated;
    }

    public Observable<Boolean> getReceiveTextUpdates() {
        return receiveTextUpdates;
    }

    public Observable<List<ICartEntry>> getEntries() {
        return entries;
    }

    private CustomerServiceApi.getCards getCards;
    private CartServiceApi.updateCard updateCard;
    private CartSyncManager cartSyncManager;
    private CustomerServiceApi.getOrder getOrder;
    private AppModeManager appModeManager;
    private CustomerServiceApi.updateProfile updateProfile;
    private CustomerServiceApi.getCustomerPreferences getCustomerPreferences;
    private CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences;
    private CustomerServiceApi.getCustomerDetails getCustomerDetails;
    private CartServiceApi.getCart getCart;
    private PcxAnalyticsController analyticsController;
    private Observable<Unit> trackAnalyticsEventAsObservable;

    /**
     * Only stores the injected dependencies; no stream exists until init runs.
     */
    @Inject
    public CheckoutViewModel(LDDatabase database,
                             CartServiceApi.checkout checkout,
                             CartServiceApi.addComments addComments,
                             CartServiceApi.revertScanAndGoCheckout revertScanAndGoCheckout,
                             CustomerServiceApi.getCards getCards,
                             CartServiceApi.updateCard updateCard,
                             CustomerServiceApi.getOrder getOrder,
                             CartSyncManager cartSyncManager,
                             AppModeManager appModeManager,
                             CustomerServiceApi.updateProfile updateProfile,
                             CustomerServiceApi.getCustomerPreferences getCustomerPreferences,
                             CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences,
                             CustomerServiceApi.getCustomerDetails getCustomerDetails,
                             CartServiceApi.getCart getCart,
                             PcxAnalyticsController analyticsController) {
        super(database);
        this.getOrder = getOrder;
        this.checkout = checkout;
        this.addComments = addComments;
        this.database = database;
        this.revertScanAndGoCheckout = revertScanAndGoCheckout;
        this.getCards = getCards;
        this.updateCard = updateCard;
        this.cartSyncManager = cartSyncManager;
        this.appModeManager = appModeManager;
        this.updateProfile = updateProfile;
        this.getCustomerPreferences = getCustomerPreferences;
        this.saveCustomerPreferences = saveCustomerPreferences;
        this.getCustomerDetails = getCustomerDetails;
        this.analyticsController = analyticsController;

        this.getCart = getCart;
    }

    /**
     * orderId is read only when isCart is false; it selects which stored order feeds trueOrder.
     */
    public void init(ICheckoutViewController view, String orderId, boolean isCart) {
        super.init(view);

        // Emptiness is checked before validity, so an empty input gives EMPTY and never INVALID.
        // Each subscriber to this stream runs the mapping on its own.
        phoneInputErrorType = view
                .getPhoneNumberSaveClickedAsObservable()
                .map(phoneNumber -> {
                    if (TextUtils.isEmpty(phoneNumber)) {
                        return InputErrorType.EMPTY;
                    } else if (!StringUtils.isPhoneNumberValid(phoneNumber)) {
                        return InputErrorType.INVALID;
                    } else {
                        return InputErrorType.NONE;
                    }
                });

        // Customer details come from the local database. RxOptional.unwrap turns the stored value
        // into a plain CustomerDetails stream that the phone-number streams below share as their
        // source.
        final Observable<CustomerDetails> getCustomerDetailsObservable = this.database
                .getCustomerDetailsManager()
                .getCustomerDetails()
                .toObservable()
                .compose(RxOptional.unwrap());

        // Details with an empty phone number are skipped, so this stream stays silent until a
        // number exists. That also holds back customerPreferences, which needs a latest phone
        // number.
        this.phoneNumber = getCustomerDetailsObservable
                .filter(customerDetails -> !TextUtils.isEmpty(customerDetails.getPhoneNumber()))
                .map(CustomerDetails::getPhoneNumber);

        hasContactPhoneNumber = getCustomerDetailsObservable
                .map(customerDetails ->
                                !TextUtils.isEmpty(customerDetails.getPhoneNumber())
                );

        // Each place-order click is replaced by whether the latest details had a phone number. A
        // click made before any details were emitted is dropped by withLatestFrom. share lets
        // showPhoneNumberMissingError and validate split one click stream.
        Observable<Boolean> mPlaceOrderClicks = view
                .getPlaceOrderClickedAsObservable()
                .withLatestFrom(hasContactPhoneNumber, (mObject, mBoolean) -> mBoolean).share();

        // Clicks pass through filterIfFalse here, while validate applies filterIfTrue to the same
        // shared stream. The two are split by the phone-number flag, and this side only signals
        // the view.
        showPhoneNumberMissingError = mPlaceOrderClicks
                .compose(LDTranformers.filterIfFalse())
                .map(hasPhoneNumber -> com.allelin.common.util.Object.NULL);

        // The error type comes from the same save-click stream. The filter is therefore correct
        // only when phoneInputErrorType has already mapped the current click; RxJava's
        // withLatestFrom subscribes to its other source before the main one.
        Observable<PhoneNumber> phoneNumberObservable = view
                .getPhoneNumberSaveClickedAsObservable()
                .map(PhoneNumber::new)
                .withLatestFrom(phoneInputErrorType, (phoneNumber1, phoneNumberError) -> new Pair<>(phoneNumber1, phoneNumberError))
                .filter(pair -> pair.second == InputErrorType.NONE)
                .map(pair -> pair.first);

        // Only a successful update emits a signal; a failed response is dropped without any
        // message. The request copies every field of the last stored details except the phone
        // number.
        profileUpdated = phoneNumberObservable
                // Pair the phone number with the latest saved customer details
                .withLatestFrom(getCustomerDetailsObservable, (phoneNumber1, lastCustomerDetails) -> new Pair<>(phoneNumber1, lastCustomerDetails))
                // Create the update profile request
                .map(pair -> {
                    CustomerDetails lastCustomerDetails = pair.second;
                    return new UpdateCustomerProfileRequest(
                            lastCustomerDetails.getFirstName(),
                            lastCustomerDetails.getLastName(),
                            lastCustomerDetails.getPhoneExtension(),
                            pair.first,
                            lastCustomerDetails.getEmail());
                })
                .flatMap(request -> updateProfile.asObservable(request))
                .filter(Response::isSuccessful)
                .map(response -> com.allelin.common.util.Object.NULL);

        // The stored phone number wins over the one returned by the server. When they differ, the
        // response's preferences object is changed in place before it is emitted. A null server
        // number also counts as different, because the stored number is non-empty.
        customerPreferences = this.getCustomerPreferences.asObservable()
                .withLatestFrom(phoneNumber, (customerPreferencesResponseResponse, phoneNumber) -> new Pair<>(customerPreferencesResponseResponse, phoneNumber))
                .filter(pair -> pair.first.isSuccessful())
                .map(pair -> {
                    String customerPrefPhoneNumber = pair.first.getResult().getCustomerPreferences().getPhoneNumber();
                    if (!pair.second.equals(customerPrefPhoneNumber)){
                        pair.first.getResult().getCustomerPreferences().setPhoneNumber(pair.second);
                    }
                    return pair.first.getResult().getCustomerPreferences();
                });

        // The cart manager emits a list. Only a non-empty list passes, and its first element is
        // treated as the current cart.
        final Observable<Cart> cartObservable = this.database
                .getCartManager().getCartAsObservable()
                // Emit only when a cart is stored and use the first one.
                .filter(cart -> !cart.isEmpty())
                .map(cart -> cart.get(0))
                .toObservable();

        Observable<Boolean> isShopAndScanObservable = this.appModeManager.isShopAndScan();

        // In shop-and-scan mode each subscription calls the revert endpoint; otherwise it emits a
        // success response at once. upOrBackClicks subscribes anew for each click, so every click
        // gets its own revert result.
        Observable<Response<?>> revertSnsToCnc = isShopAndScanObservable
                .distinctUntilChanged().flatMap(isShopAndScan -> {
                    if (isShopAndScan) return this.revertScanAndGoCheckout.asObservable();
                    else return Observable.just(Response.success(com.allelin.common.util.Object.NULL));
                });

        // Up and try-again clicks are tagged 1 and back clicks are tagged 0. Each tag is paired
        // with that click's revert result. share keeps dismiss and exit working from one set of
        // revert calls per click.
        Observable<Pair<Integer, Response<?>>> upOrBackClicks = Observable
                .merge(view.getUpClickedAsObservable().map(a -> 1),
                        tryAgainClicked.map(a -> 1),
                        view.getBackClickedAsObservable().map(a -> 0))
                .flatMap(integer -> revertSnsToCnc, (i, r) -> new Pair<Integer, Response<?>>(i, r))
                .share();

        // A successful revert always dismisses. A failed revert after an up or try-again click
        // shows a retry modal whose emissions go back into tryAgainClicked, and the modal itself
        // never emits here. A failed revert after a back click is left to exit.
        dismiss = upOrBackClicks
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(pair -> {
                    if (pair.second.isSuccessful()) return Observable.just(com.allelin.common.util.Object.NULL);
                    else if (pair.first == 1) {
                        return view
                                .showTryAgainErrorModal(pair.second.getError())
                                .compose(LDTranformers.bind(tryAgainClicked))
                                .flatMap(aVoid -> Observable.empty());
                    } else {
                        return Observable.empty();
                    }
                });

        // Passes only while the latest shop-and-scan value allows it, through
        // filterWithLatestFrom. Only back clicks (tag 0) whose revert failed go on to the exit-app
        // modal.
        exit = upOrBackClicks
                .compose(LDTranformers.filterWithLatestFrom(isShopAndScanObservable))
                .filter(pair -> pair.first == 0)
                .map(pair -> pair.second)
                .filter(response -> !response.isSuccessful())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> view.showExitAppErrorModal());

        // Runs each time the stored cart is emitted without payment info: it fetches the
        // customer's cards and sets the primary card on the cart. If the fetch fails or no card
        // has the primary flag, nothing is emitted and the cart stays without a card.
        updateDefaultCard = cartObservable
                .filter(cart -> !cart.getPaymentInfo().isPresent())
                .flatMap(cart -> this.getCards.asObservable())
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .map(response -> {
                    // The first card with the primary flag wins. For cards [A, B primary, C
                    // primary], B is sent.
                    for (GetCustomerCardsResponse.CustomerCard customerCard : response.getPlatformSpecificCards()) {
                        if (customerCard.getPrimaryCardFlag()) return new Optional<>(customerCard);
                    }
                    return new Optional<GetCustomerCardsResponse.CustomerCard>(null);
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(customerCard -> new UpdatePaymentRequest(customerCard.getSubscriptionId()))
                .flatMap(updatePaymentRequest -> this.updateCard.asObservable(updatePaymentRequest))
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .map(paymentInfo -> com.allelin.common.util.Object.NULL);

        // The cart branch drops repeated equal carts. The order branch emits the matching order
        // again on every emission of the stored order list.
        if (isCart) {
            trueOrder = cartObservable.distinctUntilChanged();
        } else {
            trueOrder = this.database
                    .getOrderDbManager()
                    .getOrdersAsObservable()
                    .toObservable()
                    .flatMapIterable(orders -> orders)
                    .filter(order -> order.getOrderId().equals(orderId));
        }


        // Shop-and-scan mode takes precedence over the cart status. (true, any status) gives
        // ShopScan, (false, OPEN) gives ClickCollect, and (false, any other status) gives
        // ClickCollectLive. Nothing is emitted until both the mode and an order have arrived.
        cartState = Observable
                .combineLatest(isShopAndScanObservable, trueOrder
                        .map(Cart::getStatus), Pair::new)
                .map(cartPair -> {
                    if (cartPair.first) return ICheckoutViewController.CartState.ShopScan;
                    else if (cartPair.second.equals(CartStatus.OPEN))
                        return ICheckoutViewController.CartState.ClickCollect;
                    else return ICheckoutViewController.CartState.ClickCollectLive;
                });

        // The subtotal may be null (the analytics code below checks for it), so it goes through
        // filterIfNull before formatting. The total, tax and savings are formatted directly.
        subtotal = trueOrder
                .compose(LDTranformers.filterIfNull(Cart::getSubTotal))
                .map(LDNumberFormat::formatCurrency);

        totalPrice = trueOrder.map(Cart::getTotalPrice)
                .map(LDNumberFormat::formatCurrency);

        // A cart without a booking emits no fee, so the view keeps whatever fee it last received.
        pickupFee = trueOrder
                .filter(cart -> cart.getBooking() != null)
                .map(Cart::getBooking)
                .map(Booking::getCharge)
                .map(LDNumberFormat::formatCurrency);

        taxTotal = trueOrder.map(Cart::getTotalTax)
                .map(LDNumberFormat::formatCurrency);

        savings = trueOrder.map(Cart::getTotalDiscounts)
                .map(LDNumberFormat::formatCurrency);

        loyaltyPoints = trueOrder
                .map(Cart::getLoyaltyPoints);

        previouslyEnteredInstructions = trueOrder
                .filter(order -> order.getComment() != null)
                .map(Cart::getComment);

        orderNumber = trueOrder.map(Cart::getOrderNumber);

        // Copying into a new list lets the EntriesItem list be exposed as List<ICartEntry>. It
        // also gives each emission a list separate from the cart's own.
        entries = trueOrder.map(list -> new ArrayList<>(list.getEntries()));

        // Sections are recomputed only when the cart state actually changes, not on every update
        // of the order.
        visibleSections = cartState
                .distinctUntilChanged()
                .map(view::getCheckoutSections);

        // Nothing is drawn until the order number, width and height have all emitted. After that,
        // a change in any one of them encodes a new Code 128 bitmap.
        barcode = Observable
                .combineLatest(orderNumber, view.getBarcodeWidthAsObservable(), view.getBarcodeHeightAsObservable(), BarcodeUtils::encode128);

        // The default branch gives the same title as ClickCollect.
        title = cartState
                .map(cartState -> {
                    switch (cartState) {
                        case ShopScan:
                            return new StringResourceAccessor(R.string.and_sns_checkout_title);
                        case ClickCollect:
                            return new StringResourceAccessor(R.string.checkout_title);
                        case ClickCollectLive:
                            return new StringResourceAccessor(R.string.and_order_confirmation_title);
                        default:
                            return new StringResourceAccessor(R.string.checkout_title);
                    }
                });

        // Sums the quantities rather than counting the entries: entries with quantities 2 and 3
        // give 5. requireQuantity is called for each entry.
        totalItems = trueOrder
                .map(Cart::getEntries)
                .map(entriesItems -> {
                    int totalItems = 0;
                    for (EntriesItem entry : entriesItems) {
                        totalItems += ICartEntryKt.requireQuantity(entry);
                    }
                    return totalItems;
                })
                .toFlowable(BackpressureStrategy.BUFFER);

        // An absent payment info is passed as null to the formatter, which builds the display text
        // with the view's context.
        paymentInfo = trueOrder
                .map(Cart::getPaymentInfo)
                .map(paymentInfo -> PaymentInfoUtils.getFormattedCardInfo(paymentInfo.orNull(), view.getContext()));

        // A booking without a pickup location is reported as not shoppable. A cart without a
        // booking is reported as not shoppable too.
        isLocationShoppable = trueOrder
                .map(cart -> {
                    if (cart.getBooking() != null && cart.getBooking().getPickupLocation().isPresent())
                        return cart.getBooking().getPickupLocation().get().isShoppable();
                    else return false;
                });

        // The checks run in a fixed order and the first failure wins. Its message is pushed to
        // errorSubject inside map, as a side effect. The stored cart is checked, not trueOrder.
        // share makes the side effect and the status happen once per click even though several
        // streams subscribe.
        validate = mPlaceOrderClicks
                .compose(LDTranformers.filterIfTrue())
                .withLatestFrom(cartObservable, (mBoolean, cart) -> cart)
                .map(order -> {
                    CartStatus status = order.getStatus();
                    // The minimum and the total are compared as doubles. A total of 20.00 against
                    // a minimum of 35.00 gives UNDER_MIN_VALUE, even when no card is set.
                    double minOrder = ICartKt.requireMinimumCartValue(order).doubleValue();

                    if (!status.equals(CartStatus.OPEN)) {
                        errorSubject.onNext(view.getContext().getString(R.string.and_checkout_error_checked_out));
                        return OrderStatus.LIVE;
                    } else if (order.getTotalPrice().doubleValue() < minOrder) {
                        // The min-order message template has its key_totalPrice placeholder
                        // replaced by the formatted minimum, for example the formatted 35.00.
                        errorSubject.onNext(StringReplacementUtils.replaceText(view.getContext(), R.string.key_totalPrice, "" + LDNumberFormat.formatCurrency(BigDecimal.valueOf(minOrder)), R.string.and_checkout_error_min_order).toString());
                        return OrderStatus.UNDER_MIN_VALUE;
                    } else if (!order.getPaymentInfo().isPresent()) {
                        errorSubject.onNext(view.getContext().getString(R.string.and_checkout_validation_no_card));
                        return OrderStatus.NO_CARD;
                    } else if (order.getBooking() != null && !order.getBooking().getPickupLocation().isPresent()) {
                        errorSubject.onNext(view.getContext().getString(R.string.and_checkout_validation_no_location));
                        return OrderStatus.NO_LOCATION;
                    } else if (order.getBooking() != null && order.getBooking().getPickupStartDate() == null) {
                        errorSubject.onNext(view.getContext().getString(R.string.and_checkout_validation_no_time));
                        return OrderStatus.NO_TIME;
                    } else return OrderStatus.REVIEW;
                })
                .share();

        // Only a REVIEW status continues. The pickup comment is saved first, and a failed comment
        // shows its message and stops there. A successful comment response replaces the stored
        // cart before checkout is called. share keeps the comment and checkout calls to one per
        // click for both consumers below.
        Observable<Response<OrderResponse>> checkoutResults = validate
                .filter(orderStatus -> orderStatus.equals(OrderStatus.REVIEW))
                .map(orderStatus -> createOrderInstructionRequest(view))
                .flatMap(commentRequest -> addComments.asObservable(commentRequest))
                .doOnNext(commentResponse -> {
                    if (!commentResponse.isSuccessful()) {
                        handleCheckoutError(view, commentResponse);
                    } else {
                        this.database
                                .getCartManager()
                                .update(Cart.from(commentResponse.getResult()));
                    }
                })
                .filter(Response::isSuccessful)
                .withLatestFrom(cartObservable, Pair::new)
                .flatMap(cartModelCartPair -> checkout.asObservable())
                .doOnNext(response -> {
                    // A maximum-cart-limit error is left for showMaximumCartLimitExceededError. An
                    // unsuccessful response with no error object shows no message here.
                    if (!response.isSuccessful() &&
                            response.getError() != null && response.getError().getErrorType() != LDError.ErrorType.MAXIMUM_CART_LIMIT_EXCEEDED) {
                        handleCheckoutError(view, response);
                    }
                })
                .share();

        showMaximumCartLimitExceededError = checkoutResults
                // filter order not placed successfully
                .filter(response -> !response.isSuccessful())
                // filter error thrown by API that indicates the user is over the limit
                .filter(response -> response.getError().getErrorType() == LDError.ErrorType.MAXIMUM_CART_LIMIT_EXCEEDED)
                .map(Response::getError);

        // The cart returned by checkout is stored first. It is then combined with the latest
        // stored cart and cart state, and the response user's placed-order count is added to the
        // model. share makes the database update run once per success for bind and for analytics.
        checkoutSuccessful = checkoutResults
                .compose(Response.unwrapResult())
                .map(checkoutModel -> Cart.from(checkoutModel.getCart()))
                .doOnNext(cart -> this.database.getCartManager().update(cart))
                .withLatestFrom(cartObservable, cartState, (cartModel, cart, cartState) ->
                        new CheckoutModel(cart, cartModel.getUser().getPlacedOrderCount(), cartState)).share();

        initSnsOrderStatus(isShopAndScanObservable);
        receiveTextUpdates = customerPreferences.map(CustomerPreferencesResponse.CustomerPreferences::getTextNotificationStatus);
        // Merges four tracking streams: a purchase event and an order-confirmation page view for
        // each successful checkout, and a single checkout page view for either click-and-collect
        // or shop-and-scan, chosen by the first mode value. Tracking happens only while this
        // stream is subscribed.
        trackAnalyticsEventAsObservable = Observable.merge(
                checkoutSuccessful
                        .map(model -> {
                            HashMap<IAnalyticsKey, Object> metadata = new HashMap<>();
                            // The currency is always reported as CAD. Amounts use
                            // BigDecimal.toString, so 12.50 is sent as "12.50".
                            metadata.put(PcxAnalyticsPurchaseKey.CurrencyISOFormat, "CAD");
                            metadata.put(PcxAnalyticsPurchaseKey.Total, model.cart().getTotalPrice().toString());
                            BigDecimal subTotal = model.cart().getSubTotal();
                            if (subTotal != null) {
                                metadata.put(PcxAnalyticsPurchaseKey.Subtotal, subTotal.toString());
                            }
                            metadata.put(PcxAnalyticsPurchaseKey.ContentId, model.cart().getOrderNumber());
                            metadata.put(PcxAnalyticsPurchaseKey.Tax, model.cart().getTotalTax().toString());
                            // Coupon is set only when there are applied vouchers. Null codes are
                            // skipped and the rest are joined: "A", null, "B" gives "A, B".
                            if (!LDList.isEmpty(model.cart().getAppliedVouchers())) {
                                List<String> result = new ArrayList<>();
                                for (AppliedVouchersItem appliedVoucher : model.cart().getAppliedVouchers()) {
                                    String voucherCode = appliedVoucher.getCode();
                                    if (voucherCode != null) {
                                        result.add(voucherCode);
                                    }
                                }
                                metadata.put(PcxAnalyticsPurchaseKey.Coupon, TextUtils.join(", ", result));
                            }
                            return new PcxAnalyticsComponent.PurchaseEvent(Analytics.Action.UNSET, metadata);
                        })
                        .doOnNext(event -> analyticsController.track(event))
                        .map(event -> Unit.INSTANCE),
                checkoutSuccessful.doOnNext(successfulCheckoutModel -> {
                    HashMap<IAnalyticsKey, Object> metadata = new HashMap<>();
                    metadata.put(Analytics.TempKey.PURCHASE, true);
                    metadata.put(Analytics.TempKey.PURCHASE_ID, successfulCheckoutModel.cart().getOrderNumber());
                    if(successfulCheckoutModel.previousOrderCount() != null){
                        metadata.put(Analytics.TempKey.PLACED_ORDER_COUNT, successfulCheckoutModel.previousOrderCount());
                    }
                    metadata.put(Analytics.TempKey.PRODUCTS, AnalyticsHelper.getProductOrderConfirmationTrackingString(new ArrayList<>(successfulCheckoutModel.cart().getEntries())));
                    metadata.put(Analytics.GlobalKey.ScreenName, Analytics.Screen.ORDER_CONFIRMATION.getValue());
                    analyticsController.track(new PcxAnalyticsComponent.PageView(Analytics.Screen.ORDER_CONFIRMATION, metadata, true));
                }).map(event -> Unit.INSTANCE),
                trackCncPageView(),
                trackSnsPageView());
    }

    /**
     * Created for each instance and cold. It starts counting only when initSnsOrderStatus's chain
     * subscribes, and that chain's switchMap starts a new timer for each subscription.
     */
    private Observable<Long> timerInterval = Observable.interval(
            SNS_ORDER_FETCH_INITIAL_DELAY_SEC,
            SNS_ORDER_FETCH_INTERVAL,
            TimeUnit.SECONDS);

    /**
     * Polls the SNS order status endpoint with the order number of the current cart.
     */
    private void initSnsOrderStatus(Observable<Boolean> isShopAndScanObservable) {
        // Only the first mode value is considered, and polling starts only if it is true. Each
        // tick reads the order number of the latest cart from the inherited getCart(); ticks
        // before any cart are dropped. switchMap abandons an unfinished request when the next tick
        // arrives. share lets both streams below use one poll.
        Observable<Response<OrderSummaryResponse>> orderSummaryResults = isShopAndScanObservable
                .take(1)
                .compose(LDTranformers.filterIfTrue())
                .switchMap(b -> timerInterval)
                .withLatestFrom(getCart(), (aLong, cart) -> cart.getOrderNumber())
                .switchMap(orderId -> getOrder.asObservable(orderId))
                .share();

        // An order-summary-not-found error switches the app back to click-and-collect, using the
        // stored customer-details and cart calls.
        allBannersRequestFailedAsObservable = orderSummaryResults
                .filter(response -> !response.isSuccessful() && LDError.ApiErrorClass.ORDER_SUMMARY_NOT_FOUND == response.getError().getErrorClass())
                .switchMap(response -> appModeManager.switchToCnc(getCustomerDetails, getCart));

        // Every poll that returns COMPLETED or CLOSED emits again, so the view can receive the
        // same order several times while polling continues.
        showSnsFeedbackPage = orderSummaryResults
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .filter(orderResponse -> orderResponse.getStatus() == CartStatus.COMPLETED || orderResponse.getStatus() == CartStatus.CLOSED);
    }

    /**
     * An empty pickup instruction is replaced by the localized no-comment text, so the request
     * always carries some comment.
     */
    private CommentRequest createOrderInstructionRequest(ICheckoutViewController view) {
        String noCommentText = view
                .getContext()
                .getText(R.string.and_checkout_no_comment)
                .toString();
        String pickupInstructions = TextUtils.isEmpty(view.getPickupInstructions()) ? noCommentText : view.getPickupInstructions();

        return new CommentRequest(pickupInstructions);
    }

    /**
     * Expects the response to carry an error object. The server's message is preferred, and the
     * generic order error string is used when that message is null.
     */
    private <T> void handleCheckoutError(ICheckoutViewController view, Response<T> responseModelResponse) {
        if (responseModelResponse.getError().getMessage() != null) {
            errorSubject.onNext(responseModelResponse.getError().getMessage());
        } else {
            errorSubject.onNext(view.getContext().getString(R.string.and_checkout_order_error));
        }
    }

    /**
     * Subscribes to side effects that must run while the view is bound: syncing orders after
     * checkout, and saving the text-updates preference. switchMap cancels an unfinished order sync
     * when a newer checkout succeeds. Both stop taking new events when the view stops, so each
     * start binds once; a sync or save already sent still completes.
     */
    public void bind(ICheckoutViewController view) {
        // Sync orders after a successful checkout
        this.checkoutSuccessful
                .takeUntil(view.observeLifecycleEvent(LifeCycleEvent.STOP))
                .switchMap(model -> this.cartSyncManager.syncOrders())
                .subscribe();

        // Save the customer's text updates preference when it changes
        view.getReceiveTextUpdatesChangesAsObservable()
                .takeUntil(view.observeLifecycleEvent(LifeCycleEvent.STOP))
                .withLatestFrom(customerPreferences, (textMessageFlag, lastCustomerPreferences) -> new Pair<>(textMessageFlag, lastCustomerPreferences))
                .filter(pair -> pair.first.booleanValue() != pair.second.getTextNotificationStatus())
                .map(pair -> {
                    // The shared preferences object is changed in place, so the next toggle is
                    // compared against the new flag even before the save returns.
                    pair.second.setTextNotificationStatus(pair.first);
                    return pair.second;
                })
                .flatMap(saveCustomerPreferences::asObservable)
                .map(response -> {
                    // The mapped value is discarded by the empty subscribe; this step has no
                    // effect on stored state.
                    if (response.isSuccessful()) {
                        return response.getResult().getCustomerPreferences();
                    }
                    return customerPreferences;
                })
                .subscribe();
    }

    /**
     * An immutable value passed to the view after checkout. cart must be non-null, while the order
     * count and state may be null.
     */
    public static final class CheckoutModel {
        private final Cart cart;
        private final String previousOrderCount;
        private final ICheckoutViewController.CartState state;

        public CheckoutModel(Cart cart, String previousOrderCount, ICheckoutViewController.CartState state) {
            // Fails at construction so that cart() never returns null to the view.
            if (cart == null) {
                throw new NullPointerException("cart is marked non-null but is null");
            } else {
                this.cart = cart;
                this.previousOrderCount = previousOrderCount;
                this.state = state;
            }
        }

        public Cart cart() {
            return this.cart;
        }

        public String previousOrderCount() {
            return this.previousOrderCount;
        }

        public ICheckoutViewController.CartState state() {
            return this.state;
        }

        /**
         * Compares the cart, the order count and the state in turn, each null-safe; two models
         * with equal fields are equal.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof CheckoutModel)) return false;
            final CheckoutModel other = (CheckoutModel) o;
            final Object this$cart = this.cart();
            final Object other$cart = other.cart();
            if (this$cart == null ? other$cart != null : !this$cart.equals(other$cart)) return false;
            final Object this$previousOrderCount = this.previousOrderCount();
            final Object other$previousOrderCount = other.previousOrderCount();
            if (this$previousOrderCount == null ? other$previousOrderCount != null : !this$previousOrderCount.equals(other$previousOrderCount))
                return false;
            final Object this$state = this.state();
            final Object other$state = other.state();
            if (this$state == null ? other$state != null : !this$state.equals(other$state))
                return false;
            return true;
        }

        /**
         * Multiplies by 59 and uses 43 for a null field. With all fields null this gives
         * ((1*59+43)*59+43)*59+43 = 357642.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $cart = this.cart();
            result = result * PRIME + ($cart == null ? 43 : $cart.hashCode());
            final Object $previousOrderCount = this.previousOrderCount();
            result = result * PRIME + ($previousOrderCount == null ? 43 : $previousOrderCount.hashCode());
            final Object $state = this.state();
            result = result * PRIME + ($state == null ? 43 : $state.hashCode());
            return result;
        }

        public String toString() {
            return "CheckoutViewModel.CheckoutModel(cart=" + this.cart() + ", previousOrderCount=" + this.previousOrderCount() + ", state=" + this.state() + ")";
        }
    }

    /**
     * Tracked once at most, and only in shop-and-scan mode. The mode value is taken once, so the
     * event fires only if the cart and entries have already emitted by then. The category
     * composition is the size of the list that LDList.distinctUnionByKey builds from the entries'
     * aisle category codes.
     */
    private Observable<Unit> trackSnsPageView() {
        return appModeManager
                .isShopAndScan()
                .take(1)
                .filter(isShopAndScan -> isShopAndScan)
                .withLatestFrom(
                        getCart(),
                        getEntries(),
                        (isShopAndScan, cart, entries) -> Pair.create(cart, entries))
                .take(1)
                .doOnNext(pair -> {
                    HashMap<IAnalyticsKey, Object> metadata = new HashMap<>();
                    if(pair.first.getUser() != null && pair.first.getUser().getPlacedOrderCount() != null){
                        metadata.put(Analytics.TempKey.SNS_CHECKOUT_ORDER_COUNT, pair.first.getUser().getPlacedOrderCount());
                    }
                    List<String> distinctAisleCategories =
                            LDList.distinctUnionByKey(pair.second, ICartEntryKt::requireAisleCategoryCode);
                    metadata.put(Analytics.TempKey.SNS_CHECKOUT_CATEGORY_COMPOSITION,
                            distinctAisleCategories.size());
                    metadata.put(Analytics.TempKey.PRODUCTS, AnalyticsHelper.getProductCheckoutTrackingString(pair.second));
                    metadata.put(Analytics.TempKey.SNS_CHECKOUT_PURCHASE_ID, pair.first.getOrderNumber());
                    metadata.put(Analytics.TempKey.SNS_CHECKOUT_CART_STATUS, pair.first.getStatus().name());
                    metadata.put(Analytics.TempKey.SNS_CHECKOUT_PURCHASE, true);
                    metadata.put(Analytics.TempKey.STATIC_CART_CHECKOUT, true);
                    analyticsController.track(new PcxAnalyticsComponent.PageView(Analytics.Screen.SNS_CHECKOUT, metadata, true));
                })
                .map(event -> Unit.INSTANCE);
    }

    /**
     * The click-and-collect counterpart, tracked once at most. It needs entries to have emitted
     * before the first mode value, or no page view is sent.
     */
    private Observable<Unit> trackCncPageView() {
        return appModeManager
                .isShopAndScan()
                .take(1)
                .filter(isShopAndScan -> !isShopAndScan)
                .withLatestFrom(
                        getEntries(),
                        (isShopAndScan, entries) -> entries)
                .take(1)
                .doOnNext(entries -> {
                    HashMap<IAnalyticsKey, Object> metadata = new HashMap<>();
                    metadata.put(Analytics.TempKey.PRODUCTS, AnalyticsHelper.getProductsTrackingString(entries));
                    metadata.put(Analytics.TempKey.STATIC_CART_CHECKOUT, true);
                    analyticsController.track(new PcxAnalyticsComponent.PageView(Analytics.Screen.CHECKOUT, metadata, true));
                })
                .map(event -> Unit.INSTANCE);
    }

    /**
     * Must be subscribed for any of the analytics in init to be sent; each new subscription tracks
     * again.
     */
    public Observable<Unit> getTrackAnalyticsEventAsObservable() {
        return trackAnalyticsEventAsObservable;
    }
}
