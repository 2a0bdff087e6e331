package com.allelin.common.db.dao;

import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.CartEntries;
import com.allelin.common.db.entity.PickupLocation;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * Cart store backed only by memory, holding at most one cart. Nothing survives process death. The
 * bulk insert and booking methods throw instead of writing.
 */
public class InMemoryCartDbManager extends CartDbManager {
    /**
     * BehaviorSubject replays the latest cart to new subscribers. An empty Optional stands for a
     * cleared cart, and unwrap keeps it from reaching subscribers.
     */
    private BehaviorSubject<Optional<Cart>> cart = BehaviorSubject.create();

    @Override
    public Flowable<List<Cart>> getCartAsObservable() {
        return cart.toFlowable(BackpressureStrategy.BUFFER).compose(RxOptional.unwrap()).map(Collections::singletonList);
    }

    @Override
    public Maybe<Cart> getCartMaybe() {
        // take(1) completes after the current value, so singleElement finishes with the cart, or
        // empty for a cleared cart.
        return cart.take(1).compose(RxOptional.unwrap()).singleElement();
    }

    @Override
    public Single<Cart> getCartSingle() {
        // take(1) completes after the current value; the default new Cart() is used for a cleared cart.
        return cart.take(1).compose(RxOptional.unwrap()).single(new Cart());
    }

    @Override
    Cart getCartEntity() {
        // Returns null before anything has been inserted or cleared, because getValue is null until
        // then.
        return cart.hasValue() ? cart.getValue().orNull() : null;
    }

    @Override
    protected Flowable<List<CartEntries>> _getEntriesAsObservable() {
        // Each emitted list holds exactly one cart, so taking index 0 is always safe.
        return getCartAsObservable().map(c -> c.get(0)).map(c -> new CartEntries(c.getEntries())).map(Collections::singletonList);
    }

    @Override
    public void clear() {
        cart.onNext(Optional.nill());
    }

    @Override
    void _updateBooking(BigDecimal key, String bookingid, String script, Optional<PickupLocation> pickupLocation, String type, String payment, String status, String store) {
        throw new IndexOutOfBoundsException("Not supported");
    }

    @Override
    public void insert(Cart article) {
        cart.onNext(Optional.create(article));
    }

    @Override
    public void insert(Cart[] article) {
        throw new IndexOutOfBoundsException("Not supported");
    }

    @Override
    public void insert(List<Cart> article) {
        throw new IndexOutOfBoundsException("Not supported");
    }

    @Override
    public void update(Cart article) {
        cart.onNext(Optional.create(article));
    }

    @Override
    public void delete(Cart article) {
        cart.onNext(Optional.nill());
    }


    @Override
    public Observable<Integer> count() {
        // Reports 0 after clear or delete, because the subject then holds an empty Optional.
        return Observable.just(getCartEntity() != null ? 1 : 0);
    }
}
