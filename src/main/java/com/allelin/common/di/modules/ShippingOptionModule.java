/*
 * Binds the shipping option HTTP API, plus an online shipping option service that turns its
 * response into a list of cart options. provideShippingOptionServiceApiService builds a singleton
 * Retrofit client from the injected OkHttpClient.Builder. provideOnlineShippingService wraps that
 * client in a lambda whose stream maps each option to a CartShippingOption.
 */
package com.allelin.common.di.modules;

import com.google.gson.Gson;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.util.StringUtils;
import com.allelin.onlinecart.CartShippingOption;
import com.allelin.onlinecart.OnlineShippingOptionService;
import com.allelin.pcx.models.api.ShippingOptionsResponse;
import com.allelin.pcx.services.ShippingOptionService;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public interface ShippingOptionModule {
    @Singleton
    @Provides
    static ShippingOptionService provideShippingOptionServiceApiService(OkHttpClient.Builder clientBuilder) {
        // The base URL comes from an int array in BuildConfig, converted by StringUtils. Bodies
        // are parsed with Gson, and calls are exposed as RxJava 2 types.
        return new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ShippingOptionService.class);
    }

    @Singleton
    @Provides
    static OnlineShippingOptionService provideOnlineShippingService(ShippingOptionService shippingOptionService, NetworkRequestManager networkRequestManager) {
        // Each option goes through OnlineCartKt.from, and the results are collected into one list.
        // Work subscribes on the io scheduler. Any upstream error, including one from the request,
        // is replaced by an empty list, so subscribers get a list instead of onError.
        return () -> shippingOptionService.getShippingOptions()
                .compose(networkRequestManager.marketplaceChain())
                .map(ShippingOptionsResponse::getShippingOptions)
                .flatMapIterable(shippingOptions -> shippingOptions)
                .map(shippingOption -> OnlineCartKt.from(CartShippingOption.Companion, shippingOption))
                .toList()
                .subscribeOn(Schedulers.io())
                .toObservable()
                .onErrorReturnItem(new ArrayList<>());
    }

}
