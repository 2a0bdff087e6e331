/*
 * Abstract Room DAO for the cart that builds reactive views and update helpers on top of abstract
 * queries supplied by a subclass. Read helpers take the first row of a list-emitting Flowable, so
 * an empty table becomes an empty entry list or an Optional around null instead of an error.
 * updateEntries reads the cart entity synchronously, merges incoming entries into it and writes
 * the whole cart back through update.
 */
package com.allelin.common.db.dao;

import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.CartEntries;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.util.LDList;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class CartDbManager implements IBaseDao<Cart> {

    private static final String STAGING_CART_ID = "1";

    public abstract Flowable<List<Cart>> getCartAsObservable();


    /**
     * Copies the entries of the first CartEntries row into a new list, so callers get their own
     * list; when there is no row the list is empty.
     */
    public Flowable<List<EntriesItem>> getEntriesAsFlowable() {
        return _getEntriesAsObservable()
                .map(cartEntries -> cartEntries.isEmpty() ? new ArrayList<>() : new ArrayList<>(cartEntries.get(0).getEntries()));
    }



    protected abstract Flowable<List<CartEntries>> _getEntriesAsObservable();
    abstract Cart getCartEntity();
    public abstract Maybe<Cart> getCartMaybe();
    public abstract Single<Cart> getCartSingle();
    public abstract Observable<Integer> count();


    public abstract void clear();

    /**
     * An empty table maps to an Optional built around null rather than to no emission, so
     * subscribers still receive a value when no cart is stored.
     */
    public Flowable<Optional<Cart>> getCart() {
        return getCartAsObservable().map(carts -> new Optional<>(carts.isEmpty() ? null : carts.get(0)));
    }

    /**
     * Entries without a product are skipped before the id comparison, and the first entry whose
     * product id matches wins.
     */
    public Flowable<Optional<EntriesItem>> getEntryForProduct(final String productId) {
        return getEntriesAsFlowable()
                .map(entries -> LDList.findFirst(entries, e -> e.getProduct() != null && e.getProduct().getId().equals(productId)));
    }

    public Flowable<Optional<EntriesItem>> getEntryForFlyerProduct(final String articleNumber) {
        return getEntriesAsFlowable()
                .map(entries -> LDList.findFirst(entries, e -> e.getProduct() != null && e.getProduct().getArticleNumber().equals(articleNumber)));
    }

    @Override
    public Observable<Cart> getDefaultValueAsObservable() {
        return getCart()
                .toObservable()
                .compose(RxOptional.unwrap());
    }

    @Override
    public Cart getDefaultValue() {
        return getCartEntity();
    }

    abstract void _updateBooking(final BigDecimal charges, final String slotType, final String creationTime,
                                 final Optional<PickupLocation> pickupLocation,
                                 final String pickupStartTimeSlot, final String bookingId,
                                 final String modificationTime, final String pickupEndTimeSlot);

    /**
     * Booking fields are passed by position. The order must match the _updateBooking parameter
     * list, because several parameters are Strings and a swap would still compile.
     */
    public void updateBooking(Booking booking) {
        _updateBooking(booking.getCharge()
                ,booking.getSlotType()
                ,booking.getBookingCreationTime()
                ,booking.getPickupLocation()
                ,booking.getPickupStartTimeSlot()
                ,booking.getBookingId()
                ,booking.getBookingModificationTime()
                ,booking.getPickupEndTimeSlot());
    }

    /**
     * Emits nothing while the cart table is empty. Otherwise it emits true unless the booking has
     * a pickup location that reports itself as not shoppable.
     */
    public Observable<Boolean> isCartShoppable() {
        return getCartAsObservable()
                .filter(carts -> !carts.isEmpty())
                .map(carts -> carts.get(0))
                .map(cart -> {
                    if(cart.getBooking().getPickupLocation().isPresent()) {
                        return cart.getBooking().getPickupLocation().get().isShoppable();
                    }
                    return true;
                })
                .toObservable();
    }


    /**
     * Does nothing when no cart is stored. Example: stored entries A (quantity 1) and B, value {A
     * with quantity 3, C}: A gets quantity 3 and is marked modified, C is appended, and B stays as
     * it was.
     */
    public void updateEntries(Set<EntriesItem> value) {
        Cart cart = getCartEntity();
        if (cart != null) {
            for (EntriesItem entriesItem : value) {
                // An item without a product can't be matched by product id, so it is dropped
                // instead of merged or appended.
                if (entriesItem.getProduct() == null) {
                    continue;
                }
                LDList.findFirst(cart.getEntries(), e -> e.getProduct() != null && e.getProduct().getId().equals(entriesItem.getProduct().getId()))
                        .ifPresentDo(it -> {
                            it.setQuantity(entriesItem.getQuantity());
                            it.setWeight(entriesItem.getWeight());
                            it.setSubstitutionData(entriesItem.getSubstitutionData());
                            it.setModified(true);
                        }, () -> cart.getEntries().add(entriesItem));
            }
            // An empty set replaces the stored entries with that empty set; this is the only path
            // in this method that removes entries.
            if (value.isEmpty()) {
                cart.setEntries(value);
            }
            this.update(cart);
        }
    }
}
