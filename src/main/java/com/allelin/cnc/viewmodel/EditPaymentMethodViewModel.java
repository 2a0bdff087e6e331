/*
 * Drives a screen that edits one saved payment card. init binds the card and a view controller,
 * then assembles Rx streams for the display fields, for deleting the card after a confirmation,
 * for saving it with the chosen primary flag, and for one analytics event per save result. The
 * delete and save chains start from the controller's click streams and call
 * PaymentCustomerRepository. Every getter returns null until init runs, and no work happens until
 * a caller subscribes. trackAnalytics is derived from the responses of paymentMethodUpdate.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.viewcontroller.paymentmethods.IEditPaymentMethodViewController;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDList;
import com.allelin.paymentservice.interfaces.CardType;
import com.allelin.paymentservice.interfaces.IAddPaymentCardResponse;
import com.allelin.paymentservice.interfaces.IPaymentCard;
import com.allelin.paymentservice.interfaces.WalletType;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.paymentservice.util.PaymentStringExtKt;
import com.allelin.pcx.CustomerPaymentConverterKt;
import com.allelin.pcx.models.api.AddPaymentCardRequest;
import com.allelin.pcx.models.api.RemovePaymentCardRequest;
import com.allelin.pcxcore.analytics.components.IAnalyticsKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsAddedPaymentMethodKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.resourceaccessors.DrawableResourceAccessor;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

public class EditPaymentMethodViewModel {

    private final PaymentCustomerRepository paymentRepository;
    private final PcxAnalyticsController analyticsController;
    private final IBannerManager bannerManager;

    @Inject
    public EditPaymentMethodViewModel(PaymentCustomerRepository paymentRepository,
                                      PcxAnalyticsController analyticsController,
                                      IBannerManager bannerManager) {
        this.paymentRepository = paymentRepository;
        this.analyticsController = analyticsController;
        this.bannerManager = bannerManager;
    }

    /**
     * These stream fields are package-visible and start as null; only init assigns them.
     */
    Single<String> last4Digits;
    public Single<String> getLast4Digits() {
        return last4Digits;
    }

    Single<StringResourceAccessor> cardTypeString;
    public Single<StringResourceAccessor> getCardTypeString() {
        return cardTypeString;
    }

    Single<DrawableResourceAccessor> cardLogo;
    public Single<DrawableResourceAccessor> getCardLogo() {
        return cardLogo;
    }

    Single<Boolean> isPrimary;
    public Single<Boolean> getIsPrimary() {
        return isPrimary;
    }

    Observable<Unit> cardDeleted;
    public Observable<Unit> getCardDeleted() {
        return cardDeleted;
    }

    Observable<IAddPaymentCardResponse> paymentMethodUpdate;
    public Observable<IAddPaymentCardResponse> getPaymentMethodUpdate() {
        return paymentMethodUpdate;
    }

    Observable<Unit> trackAnalytics;
    public Observable<Unit> getTrackAnalytics() {
        return trackAnalytics;
    }

    public void init(IEditPaymentMethodViewController controller, final IPaymentCard card) {

        // Each subscription re-emits the same card object. A change made in the save chain, such
        // as setPrimaryCardFlag, is therefore seen by any later subscriber to the display streams.
        final Single<IPaymentCard> baseObservable = Single.fromCallable(() -> card);

        cardTypeString = baseObservable.map(PaymentStringExtKt::getTypeDisplayName);
        cardLogo = baseObservable.map(PaymentStringExtKt::getTypeLogo);
        // A null card number is mapped to an empty string, because RxJava 2 does not allow map to
        // return null; without this the Single would fail instead of emitting.
        last4Digits = baseObservable.map(iPaymentCard -> iPaymentCard.getCardNumber() != null ? iPaymentCard.getCardNumber() : "");
        // A null primary flag counts as false, and the null check also stops the Boolean from
        // being unboxed while null.
        isPrimary = baseObservable.map(iPaymentCard -> iPaymentCard.getPrimaryCardFlag() != null && iPaymentCard.getPrimaryCardFlag());
        // Each delete click opens the confirmation modal, and only a true answer lets the chain
        // continue. The card's subscription id is then sent to removeCard, and the response is
        // reduced to Unit. A cancelled modal emits nothing for that click.
        cardDeleted = controller
                .getDeleteCardClickedAsObservable()
                .flatMap((Function<Unit, Observable<Boolean>>) __ -> controller.showDeleteConfirmationModal())
                .filter(deletePaymentCard -> deletePaymentCard)
                .flatMapSingle((Function<Boolean, SingleSource<IPaymentCard>>) __ -> baseObservable)
                .map(IPaymentCard::getSubscriptionId)
                .flatMap(subId -> paymentRepository.removeCard(new RemovePaymentCardRequest(subId)))
                .map(iRemovePaymentCardResponse -> Unit.INSTANCE);

        // withLatestFrom pairs each save click with the latest value of the primary-card toggle.
        // Clicks that come before the toggle stream has emitted anything are dropped.
        paymentMethodUpdate = controller.getSaveCardClickedAsObservable()
                .flatMapSingle((Function<Unit, SingleSource<IPaymentCard>>) __ -> baseObservable)
                .withLatestFrom(controller.getIsPrimaryCardAsObservable(), Pair::new)
                .map(pair -> {
                    // This changes the shared card instance in place, so the bound card keeps the
                    // new flag after the save.
                    pair.component1().setPrimaryCardFlag(pair.component2());
                    return pair.component1();
                })
                .map(iPaymentCard -> CustomerPaymentConverterKt.from(AddPaymentCardRequest.Companion, iPaymentCard))
                .flatMap((Function<AddPaymentCardRequest, ObservableSource<IAddPaymentCardResponse>>) paymentRepository::updateCard);

        // On success, the chain looks in the response's saved cards for the one whose subscription
        // id matches the bound card, and reports that card's wallet and card type. If no card
        // matches, it falls back to WalletType.none and CardType.unknown.
        trackAnalytics = paymentMethodUpdate
                .map(iAddPaymentCardResponse -> {
                    WalletType savedWalletType = WalletType.none;
                    CardType savedCardType = CardType.unknown;

                    Optional<IPaymentCard> paymentCardOptional = LDList.findFirst(iAddPaymentCardResponse.getSavedCards(),
                            paymentCard -> card.getSubscriptionId().equals(paymentCard.getSubscriptionId()));
                    if (paymentCardOptional.isPresent()) {
                        savedWalletType = paymentCardOptional.get().getWalletType();
                        savedCardType = paymentCardOptional.get().getCardType();
                    }

                    return AnalyticsHelper.getPaymentContext(true, true, false, savedWalletType, savedCardType);
                })
                .onErrorReturnItem(AnalyticsHelper.getPaymentContext(true, false, false, WalletType.none, CardType.unknown))
                .map(paymentContext -> {
                    // Each context entry is copied into a HashMap keyed by IAnalyticsKey, and the
                    // affiliation is added to it. The base site id is read from bannerManager
                    // separately for each event.
                    Map<Analytics.TempKey, Object> baseContext = paymentContext;
                    HashMap<IAnalyticsKey, Object> map = new HashMap<IAnalyticsKey, Object>();
                    for (Map.Entry<Analytics.TempKey, Object> entry : baseContext.entrySet()) {
                        map.put(entry.getKey(), entry.getValue());
                    }

                    map.put(PcxAnalyticsAddedPaymentMethodKey.Affiliation, bannerManager.getBaseSiteId());
                    return new PcxAnalyticsComponent.AddedPaymentMethodEvent(Analytics.Action.PAYMENT_SAVE, map);
                })
                .doOnNext(analyticsController::track)
                .map(addedPaymentMethodEvent -> Unit.INSTANCE);
    }
}
