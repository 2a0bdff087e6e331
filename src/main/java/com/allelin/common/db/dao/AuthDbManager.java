/*
 * Abstract Room DAO for Auth rows. It takes the reactive and synchronous Auth queries that a
 * subclass supplies and adapts them to the default-value contract of IBaseDao.
 */
package com.allelin.common.db.dao;

import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.db.entity.Auth;
import com.allelin.common.util.LDList;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public abstract class AuthDbManager implements IBaseDao<Auth> {

    public abstract Flowable<List<Auth>> getAuthAsObservable();

    public abstract Auth getAuth();

    @Override
    public Observable<Auth> getDefaultValueAsObservable() {
        // Each emitted list is reduced with LDList.getFirst, wrapped in an Optional and passed
        // through RxOptional.unwrap before it reaches subscribers.
        return getAuthAsObservable().toObservable()
                                    .map(auth -> Optional.create(LDList.getFirst(auth)))
                                    .compose(RxOptional.unwrap());
    }

    @Override
    public Auth getDefaultValue() {
        return AuthDbManager.this.getAuth();
    }

    public abstract void clear();
}
