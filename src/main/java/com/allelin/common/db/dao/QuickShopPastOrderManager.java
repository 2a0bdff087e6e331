/*
 * Declares the past-order store on top of IBaseDao: an insert-or-ignore, a Flowable of all orders
 * and a clear, implemented by QuickShopPastOrderManager_Impl.
 */
package com.allelin.common.db.dao;

import com.allelin.common.db.entity.QuickShopPastOrder;

import io.reactivex.Flowable;

import java.util.List;

public abstract class QuickShopPastOrderManager implements IBaseDao<QuickShopPastOrder> {
    public abstract void insertOrIgnore(QuickShopPastOrder quickShopPastOrder);

    public abstract Flowable<List<QuickShopPastOrder>> getPastOrdersAsObservable();

    public abstract void clear();
}
