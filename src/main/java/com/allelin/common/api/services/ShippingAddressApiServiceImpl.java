/*
 * Fetches, creates and updates a customer's shipping addresses through a remote service, and keeps
 * the last returned list in memory. Each of the three network calls reads the stored customer
 * details to get the customer id, sends one request, converts the returned address responses into
 * domain addresses and pushes that list into the cache. getById answers from the cache alone, so
 * it finds an address only after one of those calls has emitted. On create and update, an HTTP
 * error whose body parses as a validation error is rethrown as that validation exception.
 */
package com.allelin.common.api.services;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.models.CustomerShippingAddress;
import com.allelin.common.api.models.CustomerShippingAddressKt;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.pcx.services.ShippingAddressApiRequest;
import com.allelin.pcx.services.ShippingAddressService;
import com.allelin.shippingaddress.model.CreateShippingAddressModification;
import com.allelin.shippingaddress.model.IShippingAddress;
import com.allelin.shippingaddress.model.ShippingAddressValidationException;
import com.allelin.shippingaddress.model.UpdateShippingAddressModification;
import com.allelin.shippingaddress.repository.ShippingAddressApiService;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

public class ShippingAddressApiServiceImpl implements ShippingAddressApiService {

    private final ShippingAddressService shippingAddressService;
    private final NetworkRequestManager networkRequestManager;
    private final LDDatabase database;
    /**
     * Holds the latest list emitted by any network call and starts as an empty list, so getValue
     * never returns null; each new list replaces the previous one wholesale.
     */
    private final BehaviorSubject<List<IShippingAddress>> cache;

    @Inject
    public ShippingAddressApiServiceImpl(final ShippingAddressService shippingAddressService, final NetworkRequestManager networkRequestManager, final LDDatabase database) {
        this.shippingAddressService = shippingAddressService;
        this.networkRequestManager = networkRequestManager;
        this.database = database;
        this.cache = BehaviorSubject.createDefault(new ArrayList<>());
    }

    @Override
    public Maybe<IShippingAddress> getById(String addressId) {
        // This scans only the cached list and makes no request, so an id not yet fetched, or a
        // cache still at its initial empty list, gives an empty Maybe rather than an error.
        for (IShippingAddress address: cache.getValue()) {
            if (address.getId().equals(addressId)) {
                return Maybe.just(address);
            }
        }

        return Maybe.empty();
    }

    @Override
    public Observable<List<IShippingAddress>> updateShippingAddress(final UpdateShippingAddressModification modification) {
        // The customer id is read from the local database on each subscription, so the request
        // goes to whichever customer is stored at that moment; the modification's id picks the
        // address and the modification itself becomes the request body.
        return database.getCustomerDetailsManager().getCustomerDetails()
                .toObservable()
                .compose(RxOptional.unwrap())
                .map(CustomerDetails::getCustomerId)
                .flatMapMaybe(customerId -> shippingAddressService.updateShippingAddress(customerId, modification.getId(), CustomerShippingAddressKt.from(ShippingAddressApiRequest.Companion, modification)))
                .compose(networkRequestManager.marketplaceChain())
                .onErrorResumeNext(throwable -> {
                    ShippingAddressValidationException validationException = getValidationException(throwable);
                    if (validationException != null) {
                        return Observable.error(validationException);
                    } else {
                        return Observable.error(throwable);
                    }
                })
                .flatMapSingle(customerShippingAddresses -> Observable.fromIterable(customerShippingAddresses).map(customerShippingAddressResponse -> CustomerShippingAddressKt.from(CustomerShippingAddress.Companion, customerShippingAddressResponse)).toList())
                .doOnNext(cache::onNext)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<IShippingAddress>> getShippingAddresses() {
        // This uses the same pipeline as update but without error mapping, so any failure, HTTP
        // errors included, reaches the subscriber as thrown; a successful fetch refreshes the
        // cache.
        return database.getCustomerDetailsManager().getCustomerDetails()
                .toObservable()
                .compose(RxOptional.unwrap())
                .map(CustomerDetails::getCustomerId)
                .flatMapMaybe(shippingAddressService::getShippingAddress)
                .compose(networkRequestManager.marketplaceChain())
                .flatMapSingle(customerShippingAddresses -> Observable.fromIterable(customerShippingAddresses).map(customerShippingAddressResponse -> CustomerShippingAddressKt.from(CustomerShippingAddress.Companion, customerShippingAddressResponse)).toList())
                .doOnNext(cache::onNext)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<IShippingAddress>> createShippingAddress(final CreateShippingAddressModification modification) {
        // The whole list returned by the service, not just the new entry, is what gets converted
        // and cached.
        return database.getCustomerDetailsManager().getCustomerDetails()
                .toObservable()
                .compose(RxOptional.unwrap())
                .map(CustomerDetails::getCustomerId)
                .flatMapMaybe(customerId -> shippingAddressService.createShippingAddress(customerId, CustomerShippingAddressKt.from(ShippingAddressApiRequest.Companion, modification)))
                .compose(networkRequestManager.marketplaceChain())
                .onErrorResumeNext(throwable -> {
                    ShippingAddressValidationException validationException = getValidationException(throwable);
                    if (validationException != null) {
                        return Observable.error(validationException);
                    } else {
                        return Observable.error(throwable);
                    }
                })
                .flatMapSingle(customerShippingAddresses -> Observable.fromIterable(customerShippingAddresses).map(customerShippingAddressResponse -> CustomerShippingAddressKt.from(CustomerShippingAddress.Companion, customerShippingAddressResponse)).toList())
                .doOnNext(cache::onNext)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns null for non-HTTP errors, or when the error body cannot be read or parsed; callers
     * take null as the signal to rethrow the original error.
     */
    private ShippingAddressValidationException getValidationException(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return null;
        }
        HttpException exception = (HttpException) throwable;
        final Response<?> response = exception.response();
        try {
            // A missing error body shows up as a NullPointerException and is caught below; the
            // date format governs how date fields in the error JSON are parsed.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();
            return gson.fromJson(response.errorBody().string(), ShippingAddressValidationException.class);
        } catch (NullPointerException | JsonSyntaxException | IOException error) {
            Log.e(getClass().getSimpleName(), "Exception", error);
            return null;
        }
    }
}
