/*
 * Saves a card entered in an Eigen web form and reports the outcome. init turns each successful
 * form submission from the controller into an add-payment request. It pairs every response with
 * the saved card whose subscription id equals the submitted token and splits the pairs into
 * success and failure streams. It also exposes save clicks carrying the latest customer details.
 * getTrackAnalyticsEvent builds analytics events and a page view from the success and failure
 * streams, so init must run first, and nothing is sent until the streams are subscribed.
 */
package com.allelin.cnc.viewmodel.eigen;

import android.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.viewcontroller.paymentmethods.EigenViewController;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.models.GetCustomerCardsResponse;
import com.allelin.common.api.models.customer.AddPaymentMethodRequest;
import com.allelin.common.api.models.customer.AddPaymentMethodResponse;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.ui.eigen.EigenWebView;
import com.allelin.common.util.LDList;
import com.allelin.paymentservice.interfaces.CardType;
import com.allelin.paymentservice.interfaces.WalletType;
import com.allelin.pcxcore.analytics.components.IAnalyticsKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsAddedPaymentMethodKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import lombok.Getter;

public class EigenViewModel {
    final CustomerServiceApi.addPayment addPayment;
    public final ApiValuesManager apiValuesManager;
    private final PcxAnalyticsController pcxAnalyticsController;

    @Getter
    private Observable<Optional<CustomerDetails>> submitForm;

    @Getter
    private Observable<Pair<Response<AddPaymentMethodResponse>, Optional<GetCustomerCardsResponse.CustomerCard>>> submissionSuccess;

    @Getter
    private Observable<Pair<Response<AddPaymentMethodResponse>, Optional<GetCustomerCardsResponse.CustomerCard>>> submissionFailure;


    @Inject
    public EigenViewModel(
            final CustomerServiceApi.addPayment addPayment,
            final ApiValuesManager apiValuesManager,
            final PcxAnalyticsController pcxAnalyticsController) {
        this.addPayment = addPayment;
        this.apiValuesManager = apiValuesManager;
        this.pcxAnalyticsController = pcxAnalyticsController;
    }


    public void init(final EigenViewController controller) {
        // Shared because both the request chain and the pairing in allResponses subscribe to it.
        final Observable<EigenWebView.PaymentDetails> payments = controller.getEigenSubmissionSuccess().share();
        // Generate Request
        final Observable<Response<AddPaymentMethodResponse>> response = payments
                .map(AddPaymentMethodRequest::from)
                .flatMap(addPayment::asObservable)
                .share();

        // Each save click carries the most recent customer details from the database; clicks that
        // arrive before the details first emit are dropped by withLatestFrom.
        submitForm = controller.getSaveClickedAsObservable()
                .withLatestFrom(LDApp.getDb().getCustomerDetailsManager().getCustomerDetails().toObservable(),
                        (unit, customerDetics) -> customerDetics);

        // Pairs each response with the latest submitted payment. The card lookup is tried only
        // when the call succeeded and returned a result, so failures and null results carry an
        // empty Optional. share keeps the success and failure filters on one request.
        final Observable<Pair<Response<AddPaymentMethodResponse>, Optional<GetCustomerCardsResponse.CustomerCard>>> allResponses =
                // Transform the request response
                response
                        .withLatestFrom(payments,
                                (response2, paymentDetails) -> {
                                    Optional<GetCustomerCardsResponse.CustomerCard> customerCatd = Optional.nill();
                                    if (response2.isSuccessful() && response2.getResult() != null) {
                                        // Matches the saved card whose subscription id equals the
                                        // submitted card's token: a token T selects the card with
                                        // subscription id T.
                                        customerCatd = LDList.findFirst(response2.getResult().getSavedCards(),
                                                customerCard -> customerCard.getSubscriptionId()
                                                        .equals(paymentDetails.getEigenCardInfo().getToken()));
                                    }

                                    return new Pair<>(response2, customerCatd);
                                })
                        .share();

        // SubmissionSuccess
        submissionSuccess = allResponses.filter(response1 -> response1.first.isSuccessful());

        // SubmissionFailure
        submissionFailure = allResponses.filter(response1 -> !response1.first.isSuccessful());

    }

    /**
     * Each emission stands for one tracked item. Tracking happens in doOnNext, so it runs only
     * while the returned observable is subscribed, and the work moves to the computation scheduler
     * before mapping.
     */
    public Observable<Unit> getTrackAnalyticsEvent() {
        final Observable<Unit> successEvent = submissionSuccess.observeOn(Schedulers.computation())
                .map(response -> {
                    final GetCustomerCardsResponse.CustomerCard customerCatd = response.second.get();
                    // These defaults remain when the card's wallet or card type string is null or
                    // names no enum constant, since valueOf throws in both cases and the exception
                    // is swallowed.
                    WalletType wallet = WalletType.none;
                    CardType type = CardType.unknown;
                    try {
                        wallet = WalletType.valueOf(customerCatd.getWalletType());
                    } catch (Exception e) {
                    }
                    try {
                        type = CardType.valueOf(customerCatd.getCardType());
                    } catch (Exception e) {
                    }

                    HashMap<IAnalyticsKey, Object> customDimensions = new HashMap<>();
                    // Copies the payment context into a map typed for the analytics controller;
                    // the second flag is true here and false in failureEvent.
                    for (Map.Entry<Analytics.TempKey, Object> entry : AnalyticsHelper.getPaymentContext(false, true, false, wallet, type).entrySet()) {
                        customDimensions.put(entry.getKey(), entry.getValue());
                    }

                    // Only the success event carries this key, and it is set to 1.
                    customDimensions.put(PcxAnalyticsAddedPaymentMethodKey.Success, 1);

                    return new PcxAnalyticsComponent.AddedPaymentMethodEvent(Analytics.Action.PAYMENT_SAVE, customDimensions);

                })
                .doOnNext(pcxAnalyticsController::track)
                .map(customEvent -> Unit.INSTANCE);


        // A successful save also records a view of the add-payment confirmation screen.
        final Observable<Unit> successPageView = submissionSuccess.observeOn(Schedulers.computation())
                .map(response -> new PcxAnalyticsComponent.PageView(Analytics.Screen.PAYMENT_ADD_CONFIRMATION, null, false))
                .doOnNext(pcxAnalyticsController::track)
                .map(pageView -> Unit.INSTANCE);


        final Observable<Unit> failureEvent = submissionFailure.observeOn(Schedulers.computation())
                .map(response -> {
                    HashMap<IAnalyticsKey, Object> customDimensions = new HashMap<>();
                    // Failure pairs never hold a card, because the lookup runs only on success, so
                    // no wallet or card type is reported.
                    for (Map.Entry<Analytics.TempKey, Object> entry : AnalyticsHelper.getPaymentContext(false, false, false, WalletType.none, CardType.unknown).entrySet()) {
                        customDimensions.put(entry.getKey(), entry.getValue());
                    }
                    return new PcxAnalyticsComponent.AddedPaymentMethodEvent(Analytics.Action.PAYMENT_SAVE, customDimensions);
                })
                .doOnNext(pcxAnalyticsController::track)
                .map(customEvent -> Unit.INSTANCE);


        // One subscription drives all three trackers; each successful save emits twice, once for
        // the event and once for the page view.
        return Observable.merge(successEvent, successPageView, failureEvent);
    }
}
