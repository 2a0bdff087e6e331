package com.allelin.common.ui.utils.rx;

import pco.offers.views.SwipeOfferCard;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

import kotlin.Unit;

/**
 * Rx bindings for an offer card.
 */
public final class RxSwipeOfferCard {

    private RxSwipeOfferCard() {
    }

    /**
     * Emits each click on the card's my-list action while subscribed; disposing removes the
     * listener.
     */
    public static Observable<Unit> myListClicks(SwipeOfferCard card) {
        return Observable.create(emitter -> {
            card.setMyListClickedListener(v -> emitter.onNext(Unit.INSTANCE));
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    card.setMyListClickedListener(null);
                }
            });
        });
    }
}
