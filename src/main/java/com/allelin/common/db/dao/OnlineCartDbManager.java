package com.allelin.common.db.dao;

import com.allelin.common.db.entity.OnlineCartEntity;
import com.allelin.common.util.LDList;
import com.allelin.onlinecart.OnlineCartEntityEntry;
import com.allelin.onlinecart.OnlineCartEntityOrder;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public abstract class OnlineCartDbManager implements IBaseDao<OnlineCartEntity> {
    public abstract Flowable<OnlineCartEntity> getCartAsObservable();

    @Override
    public Observable<OnlineCartEntity> getDefaultValueAsObservable() {
        // The default stream is the cart Flowable converted to an Observable.
        return getCartAsObservable().toObservable();
    }

    public abstract OnlineCartEntity getCart();

    public abstract void clear();

    public abstract Flowable<Integer> count();

    /**
     * Update the cart entries given in the incoming parameter within each grocery order of the current cart. If the
     * entry exists (this is determined by the product id), the quantity will be updated in the current cart entity. If
     * the entry does not exist, it will be added to the order's list of entries.
     * @param entries   Entries to update
     */
    public void updateEntries(List<OnlineCartEntityEntry> entries) {
        // With no stored cart the incoming entries are dropped and nothing is written.
        final OnlineCartEntity currentCart = getCart();
        if (currentCart == null) {
            return;
        }

        // Each entry is applied to every grocery order, so one product can be updated or appended
        // in several orders; non-grocery orders are never touched.
        for (OnlineCartEntityEntry entry : entries) {
            for (OnlineCartEntityOrder order : currentCart.getEntityOrders()) {
                if (order.getFulfillment().getType().isGrocery()) {
                    // Matching is by product id only, and only the first match gets the new
                    // quantity; an entry with no match is appended as the same object, not a copy.
                    LDList.findFirst(order.getEntries(), ordersEntry ->
                            ordersEntry.getGroceryOffer().getProduct().getId().equals(entry.getGroceryOffer().getProduct().getId()))
                            .ifPresentDo(
                                    ordersEntry -> ordersEntry.setQuantity(entry.getQuantity()),    // If the entry exists in the cart, just update the quantity
                                    () -> order.getEntries().add(entry)                             // If it doesn't yet exist, add it
                            );
                }
            }
        }

        // Changes are made on the loaded cart in memory and persisted in a single update once all
        // entries are applied.
        update(currentCart);
    }
}
