/*
 * Drives the payment methods screen. It exposes the customer's cards and platform, forwards the
 * view controller's edit and add clicks, and turns a default-card click into a card update on the
 * server and in the online cart. init must run before every getter except getIsLoading, which the
 * constructor assigns. The view controller's clicks and its isFromCart flag are the only input
 * from the view, and only the cart update step writes the loading subject.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.IViewPaymentMethodsViewController;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.cart.UpdatePaymentRequest;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.util.LDList;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.modifications.ChangePaymentCardModification;
import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse;
import com.allelin.paymentservice.interfaces.IPaymentCard;
import com.allelin.paymentservice.interfaces.PaymentPlatform;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

public class ViewPaymentMethodsViewModel {

    private final CartServiceApi.updateCard updateCard;
    private final LDDatabase database;
    private final PaymentCustomerRepository paymentRepository;
    private final IOnlineCartRepository repository;

    private Observable<List<IPaymentCard>> cards;
    private Observable<PaymentPlatform> paymentPlatform;
    private Observable<IPaymentCard> editClicked;
    private Observable<Boolean> showMigrationMessage;
    private Observable<IPaymentCard> defaultCardChanged;
    private Observable<Object> dismiss;
    private Observable<Unit> addCardClicked;
    private Observable<String> currentlySelectedCardSubscriptionId;
    private Observable<Boolean> isLoading;

    /**
     * Set to true when the cart update subscribes and to false when it completes or fails. As a
     * PublishSubject it does not replay, so a late subscriber sees only later changes.
     */
    private PublishSubject<Boolean> isLoadingSubject = PublishSubject.create();

    @Inject
    public ViewPaymentMethodsViewModel(CartServiceApi.updateCard updateCard, LDDatabase database,
                                       PaymentCustomerRepository paymentRepository,
                                       IOnlineCartRepository repository) {
        this.updateCard = updateCard;
        this.database = database;
        this.paymentRepository = paymentRepository;
        this.repository = repository;
        isLoading = isLoadingSubject;
    }

    public Observable<List<IPaymentCard>> getCards() {
        return cards;
    }

    public Observable<PaymentPlatform> getPaymentPlatform() {
        return paymentPlatform;
    }

    public Observable<IPaymentCard> getDefaultCardChanged() {
        return defaultCardChanged;
    }

    public Observable<IPaymentCard> getEditClicked() {
        return editClicked;
    }

    public Observable<Unit> getAddCardClicked() {
        return addCardClicked;
    }

    public Observable<String> getCurrentlySelectedCardSubscriptionId() {
        return currentlySelectedCardSubscriptionId;
    }

    public Observable<Object> getDismiss() {
        return dismiss;
    }

    public Observable<Boolean> getShowMigrationMessage() {
        return showMigrationMessage;
    }

    public Observable<Boolean> getIsLoading() {
        return isLoading;
    }

    public void init(IViewPaymentMethodsViewController viewController) {

        // share lets cards, paymentPlatform and showMigrationMessage reuse one subscription to the
        // repository while any of them is subscribed, instead of one request each.
        Observable<ICustomerPaymentCardResponse> cardsResponse =
                paymentRepository.getCards().share();

        cards = cardsResponse.map(ICustomerPaymentCardResponse::getCards);
        paymentPlatform = cardsResponse.map(ICustomerPaymentCardResponse::getPlatform);

        // Shown only on the global platform with no cards and a true flag.
        showMigrationMessage = cardsResponse
                .filter(response -> response.getPlatform() == PaymentPlatform.global
                        && response.getCards().isEmpty()
                        && response.getShowMigrationMessage())
                .map(ICustomerPaymentCardResponse::getShowMigrationMessage);

        editClicked = viewController.editCardClicked();

        addCardClicked = viewController.addCardClicked();

        // Shared because both defaultCardChanged and currentlySelectedCardSubscriptionId read this
        // click stream.
        Observable<IPaymentCard> defaultCardClicked = viewController.defaultCardClicked()
                .share();

        // A click becomes an update request for the card's subscription id; clicks before the cart
        // has emitted once are dropped by withLatestFrom, and only the request is used. A failed
        // update emits nothing. switchMap then applies the new card to the online cart, disposing
        // a running cart update when a newer response arrives. Carts without orders are skipped.
        // The emitted card is the one in the latest cards list whose subscription id equals the
        // first order's payment, and nothing is emitted when none matches.
        defaultCardChanged = defaultCardClicked
                .map(card -> new UpdatePaymentRequest(card.getSubscriptionId()))
                .withLatestFrom(database.getCartManager().getCart().toObservable().take(1), Pair::new)
                .flatMap(pair -> updateCard.asObservable(pair.component1()))
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                    .switchMap(updatePaymentResponse ->
                            repository.update(new ChangePaymentCardModification(updatePaymentResponse.getSubscriptionId()))
                                    .doOnSubscribe(d -> isLoadingSubject.onNext(true))
                                    .doOnComplete(() ->isLoadingSubject.onNext(false))
                                    .doOnError(t -> isLoadingSubject.onNext(false)))
                .filter(cart -> !cart.getOrders().isEmpty())
                .withLatestFrom(cards,
                        (cart, iPaymentCards) -> LDList.findFirst(iPaymentCards, iPaymentCard ->
                                iPaymentCard.getSubscriptionId()
                                        .equals(cart.getOrders().get(0).getPayment())
                        ))
                .compose(RxOptional.unwrap());

        // Merges the stored cart's payment subscription id, with repeats removed, with the id of
        // each clicked card, so the selection follows a click at once without waiting for the
        // server; an absent cart or payment info emits nothing.
        currentlySelectedCardSubscriptionId = Observable.merge(
                database.getCartManager().getCart().toObservable()
                        .compose(RxOptional.unwrap())
                        .map(Cart::getPaymentInfo)
                        .compose(RxOptional.unwrap())
                        .map(paymentInfo -> paymentInfo.getSubscriptionId())
                        .distinctUntilChanged(),
                defaultCardClicked
                        .map(IPaymentCard::getSubscriptionId)
        );

        // Emits only when the screen was opened from the cart, checking isFromCart for each
        // changed card. defaultCardChanged has no share, so each subscriber, this one included,
        // runs the update chain on its own.
        dismiss = defaultCardChanged.filter(card -> viewController.getIsFromCart())
                .map(card -> com.allelin.common.util.Object.NULL);
    }
}
