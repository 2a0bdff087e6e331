/*
 * Abstract base that adds to IBaseDao's Order operations a Flowable lookup by order id, a Flowable
 * list of all orders, and clear.
 */
package com.allelin.common.db.dao;

import com.allelin.common.db.entity.Order;

import io.reactivex.Flowable;

import java.util.List;

public abstract class OrdersDbManager implements IBaseDao<Order> {
    public abstract Flowable<Order> getOrder(String orderId);

    public abstract Flowable<List<Order>> getOrdersAsObservable();

    public abstract void clear();
}
