/*
 * Abstract Room DAO for customer details. It turns a subclass's list-emitting query into an
 * Optional of the first row, and into an unwrapped Observable that serves as the IBaseDao default
 * value.
 */
package com.allelin.common.db.dao;

import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.db.entity.CustomerDetails;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

public abstract class CustomerDetailsDbManager implements IBaseDao<CustomerDetails> {

    public abstract Maybe<CustomerDetails> getCustomerDetailsAsMaybe();

    protected abstract Flowable<List<CustomerDetails>>
    getCustomerDetailsAsObservable();

    /**
     * An empty list maps to Optional.nill(); otherwise only the first row is wrapped, and any
     * further rows are ignored.
     */
    public Flowable<Optional<CustomerDetails>> getCustomerDetails() {
        return getCustomerDetailsAsObservable().map(
                customerDetailsMaybes ->
                        customerDetailsMaybes.isEmpty() ? Optional.nill() : Optional.create(customerDetailsMaybes.get(0)));
    }

    @Override
    public Observable<CustomerDetails> getDefaultValueAsObservable() {
        return getCustomerDetails().toObservable()
                .compose(RxOptional.unwrap());
    }

    public abstract int updatePhoneNumber(final String value);

    public abstract void clear();
}
