/*
 * Builds a hosted card-entry payment page for saving a customer's card and reacts to its outcome.
 * getPaymentFragment turns the stored customer id and a billing address into a configured
 * HPPManager and its fragment. init, which must run first, subscribes to the host MainActivity's
 * callback and failure streams and splits them into saved-card successes and typed PaymentError
 * values. An authorized and verified callback is sent to the payment repository as a new card, and
 * every other outcome becomes an error. getTrackAnalyticsEvent turns those outcome streams into
 * analytics events.
 */
package com.allelin.cnc.viewmodel;

import android.app.Fragment;
import android.content.Context;

import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.interceptors.HeadersInterceptor;
import com.allelin.common.api.managers.GlobalPaymentConfiguration;
import com.allelin.common.api.models.customer.BillingAddress;
import com.allelin.common.api.models.payment.GlobalPaymentConsumerResponse;
import com.allelin.common.api.models.payment.GlobalPaymentConsumerResponseKt;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.shape.IShapeManager;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.view.MainActivity;
import com.allelin.paymentservice.interfaces.CardType;
import com.allelin.paymentservice.interfaces.IPaymentCard;
import com.allelin.paymentservice.interfaces.WalletType;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcxcore.LocaleUtils.Countries;
import com.allelin.pcxcore.LocaleUtils.Regions;
import com.allelin.pcxcore.analytics.components.IAnalyticsKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsAddedPaymentMethodKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.realexpayments.hpp.HPPManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import teldara.viewcontroller.ViewController;

import kotlin.Unit;

public class GlobalPaymentViewModel {
    private final LDDatabase database;
    private final LDRxPreferences preferences;
    private final PaymentCustomerRepository paymentRepository;
    private final PcxAnalyticsController analyticsController;
    /**
     * Both outcome streams stay null until init runs with a MainActivity host, so the getters and
     * getTrackAnalyticsEvent rely on that call having happened.
     */
    private Observable<PaymentError> addPaymentMethodErrorObservable;
    private Observable<IPaymentCard> addPaymentCardSuccessObservable;
    /**
     * Set only by init, and read by createHppManager for the save button label, which is left out
     * while this is null.
     */
    private Context context;
    private final IShapeManager shapeManager;

    @Inject
    public GlobalPaymentViewModel(LDDatabase database,
                                  LDRxPreferences preferences,
                                  PaymentCustomerRepository repository,
                                  PcxAnalyticsController analyticsController,
                                  IShapeManager shapeManager) {
        this.database = database;
        this.preferences = preferences;
        this.paymentRepository = repository;
        this.analyticsController = analyticsController;
        this.shapeManager = shapeManager;
    }

    public void init(ViewController viewController) {
        // Any other host leaves every field that init sets untouched, so no callback is ever
        // observed.
        if (viewController.getActivity() instanceof MainActivity) {
            context = viewController.getContext();

            // A save counts as a success only when the returned saved cards include one whose
            // subscription id equals the callback token. Any other result is reported as
            // SaveToCustomerFailed.
            Observable<GlobalPaymentConsumerResponse> callbackResponseObservable = ((MainActivity) viewController.getActivity()).getGlobalPaymentSuccessResponseObservable();

            //verified and successful authorizations
            Observable<GlobalPaymentConsumerResponse> responseObservable = callbackResponseObservable
                    .filter(response -> GlobalPaymentConsumerResponse.PaymentResultCode.authorized == response.getResult_code())
                    .filter(GlobalPaymentConsumerResponse::getVerification_result)
                    .share();

            // Each authorized, verified callback is turned into a payment request and saved;
            // switchMap drops a save still in flight when a newer callback arrives. A save that
            // fails (the repository answers nothing, or an error) counts as a card not saved, so it
            // is reported as a save failure and later callbacks are still handled.
            Observable<Optional<IPaymentCard>> addPaymentCardResultObservable = responseObservable
                    .switchMap(response -> paymentRepository.addCard(GlobalPaymentConsumerResponseKt.asPaymentRequest(response))
                            .map(result -> LDList.findFirst(result.getSavedCards(), card -> card.getSubscriptionId().equals(response.getToken())))
                            .defaultIfEmpty(Optional.nill())
                            .onErrorReturnItem(Optional.nill()))
                    .share();

            // success from add card api
            addPaymentCardSuccessObservable = addPaymentCardResultObservable
                    .filter(Optional::isPresent)
                    .map(Optional::get);

            //Not authorized payment error
            Observable<PaymentError> paymentNotAuthorizedObservable = callbackResponseObservable
                    .filter(response -> GlobalPaymentConsumerResponse.PaymentResultCode.authorized != response.getResult_code())
                    .map(response -> new DeclinedByBank(viewController.getContext().getString(R.string.global_payment_error_title),
                            viewController.getContext().getString(R.string.global_payment_error_message)));
            //Not verified payment error
            Observable<PaymentError> paymentNotVerifiedObservable = callbackResponseObservable
                    .filter(response -> !response.getVerification_result())
                    .map(response -> new VerificationFailed(viewController.getContext().getString(R.string.global_payment_error_title),
                            viewController.getContext().getString(R.string.global_payment_error_message)));

            //Api error
            Observable<PaymentError> apiErrorObservable = ((MainActivity) viewController.getActivity()).getGlobalPaymentFailureResponsebservable()
                    .map(error -> new ApiError(viewController.getContext().getString(R.string.global_payment_error_title),
                            viewController.getContext().getString(R.string.global_payment_api_error)));

            //Save to registered card failure
            Observable<PaymentError> addPaymentCardErrorObservable = addPaymentCardResultObservable
                    .filter(optional -> !optional.isPresent())
                    .map(optional -> Unit.INSTANCE)
                    .map(unit -> new SaveToCustomerFailed(viewController.getContext().getString(R.string.global_payment_error_title),
                            viewController.getContext().getString(R.string.global_payment_error_message)));

            // The not-verified and not-authorized streams both read the raw callback stream. A
            // response that is neither authorized nor verified therefore emits two errors, one of
            // each type.
            addPaymentMethodErrorObservable = Observable.merge(paymentNotVerifiedObservable, paymentNotAuthorizedObservable, apiErrorObservable, addPaymentCardErrorObservable);
        }
    }

    /**
     * Copies the environment's endpoints and account id, the customer reference and the billing
     * address into a new HPPManager, both as typed settings and as supplementary data fields.
     */
    private HPPManager createHppManager(String customerId, BillingAddress address) {
        HPPManager manager = new HPPManager();

        // Reads the preference flag directly from shared preferences. It is false when absent,
        // which selects the Production configuration.
        GlobalPaymentConfiguration config = preferences.getSharedPreferences().getBoolean("global_staging_env", false)
                ? GlobalPaymentConfiguration.Development.INSTANCE
                : GlobalPaymentConfiguration.Production.INSTANCE;

        {
            // Headers from the shape manager for the request-producer URL are added first. The
            // default static headers are put afterwards, so on a shared key the static value wins.
            HashMap<String, String> headers = new HashMap<>();

            for (Map.Entry entry : shapeManager.getHeaders(config.getHppRequestProducerURL()).entrySet()) {
                headers.put((String) entry.getKey(), (String) entry.getValue());
            }

            for (Map.Entry entry : HeadersInterceptor.Companion.getDefaultStaticHeaders().entrySet()) {
                String k = (String) entry.getKey();
                String v = (String) entry.getValue();

                headers.put(k, v);
            }

            // The merged headers are passed to the manager in one call once both sources have been
            // copied in.
            manager.setAdditionalHeaders(headers);
        }
        // api urls
        manager.setHppRequestProducerURL(config.getHppRequestProducerURL());
        manager.setHppURL(config.getHppURL());
        manager.setHppResponseConsumerURL(config.getHppResponseConsumerURL());

        //account id
        manager.setSupplementaryData("account_id", config.getAccountId());
        // The account id is set both as a supplementary field and as the manager's account.
        manager.setAccount(config.getAccountId());

        //customer reference
        manager.setSupplementaryData("customer_reference", customerId);
        // The customer id is likewise stored twice: as the customer_reference field and as the
        // payer reference.
        manager.setPayerReference(customerId);

        //setting billing address details
        if (address.getLine1() != null) {
            manager.setSupplementaryData("billing_address_line1", address.getLine1());
        }
        manager.setSupplementaryData("billing_address_line2", address.getLine2());
        manager.setSupplementaryData("billing_address_postal_code", address.getPostalCode());
        manager.setSupplementaryData("billing_address_city", address.getTown());
        // Province and country are optional. Their fields are set only when the address has them,
        // using each one's short form.
        Regions region = address.getRegion();
        if (region != null) {
            manager.setSupplementaryData("billing_address_province", region.getShortForm());
        }

        if (context != null) {
            // The button label reads the app's "save" string, so it matches the language of the
            // stored context.
            manager.setSupplementaryData("card_payment_button_text", context.getString(R.string.save));
        }

        Countries country = address.getCountry();
        if (country != null) {
            manager.setBillingCountry(country.shortForm());
            manager.setSupplementaryData("billing_address_country", country.shortForm());
        }

        manager.setBillingCode(address.getPostalCode() + " | " + address.getLine1());

        return manager;
    }

    /**
     * Emits a fresh payment fragment for each new customer id found in the database.
     * distinctUntilChanged skips repeated emissions of the same id, so the manager is not rebuilt
     * for them. Each fragment is built from the billing address passed here.
     */
    public Observable<Fragment> getPaymentFragment(BillingAddress billingAddress) {
        return database.getCustomerDetailsManager().getCustomerDetails()
                .compose(RxOptional.unwrap())
                .toObservable()
                .map(CustomerDetails::getCustomerId)
                .distinctUntilChanged()
                .map(customer -> createHppManager(customer, billingAddress))
                .map(HPPManager::newInstance);
    }

    /**
     * Null unless init ran with a MainActivity host.
     */
    public Observable<PaymentError> getAddPaymentMethodErrorObservable() {
        return addPaymentMethodErrorObservable;
    }

    /**
     * Null unless init ran with a MainActivity host. It emits once for each card whose save
     * returned a matching saved card.
     */
    public Observable<IPaymentCard> getAddPaymentCardSuccessObservable() {
        return addPaymentCardSuccessObservable;
    }

    /**
     * Emits Unit after each tracked event, with tracking moved onto the computation scheduler. A
     * saved card produces two events: a save event with Success set to 1, and a confirmation page
     * view. Both subscriptions reach the shared save stream, so a single repository call serves
     * both. Requires init to have run.
     */
    public Observable<Unit> getTrackAnalyticsEvent() {
        return Observable.merge(
                getAddPaymentCardSuccessObservable()
                        .observeOn(Schedulers.computation())
                        .map(iPaymentCard -> {
                            // The payment context is built from the saved card's wallet and card
                            // type and copied into a mutable map, so that the Success key can be
                            // added.
                            HashMap<IAnalyticsKey, Object> context = new HashMap<>(AnalyticsHelper.getPaymentContext(false, true, false, iPaymentCard.getWalletType(), iPaymentCard.getCardType()));
                            context.put(PcxAnalyticsAddedPaymentMethodKey.Success, 1);
                            return new PcxAnalyticsComponent.AddedPaymentMethodEvent(Analytics.Action.PAYMENT_SAVE, context);
                        })
                        .doOnNext(analyticsController::track)
                        .map(event -> Unit.INSTANCE),
                getAddPaymentCardSuccessObservable()
                        .observeOn(Schedulers.computation())
                        .map(iPaymentCard -> new PcxAnalyticsComponent.PageView(Analytics.Screen.PAYMENT_ADD_CONFIRMATION, null, false))
                        .doOnNext(analyticsController::track)
                        .map(view -> Unit.INSTANCE),
                getAddPaymentMethodErrorObservable()
                        .observeOn(Schedulers.computation())
                        .map(error -> {
                            // An error carries no card, so the context uses WalletType.none and
                            // CardType.unknown, and the Success key is left out.
                            HashMap<IAnalyticsKey, Object> context = new HashMap<>(AnalyticsHelper.getPaymentContext(false, false, false, WalletType.none, CardType.unknown));
                            return new PcxAnalyticsComponent.AddedPaymentMethodEvent(Analytics.Action.PAYMENT_SAVE, context);
                        })
                        .doOnNext(analyticsController::track)
                        .map(event -> Unit.INSTANCE)
        );
    }
}
