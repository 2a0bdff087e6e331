/*
 * Builds the Retrofit client for ProductFacadeV2Service and wraps it in a ProductSearchRepository
 * that sends search and type-ahead requests stamped with the cart's pickup store, today's date,
 * the locale language and the banner identifier. Both repository methods start from the cart that
 * the database's cart manager reads. They map it to a request, call the service on the io
 * scheduler and pass the result through the network manager's marketplaceChain. Failures become
 * values, never error signals. buildRequest holds the search request layout, and
 * buildErrorResponse maps a failure to a ProductSearchResponse that carries only error data.
 */
package com.allelin.common.di.modules.api;

import com.google.gson.Gson;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.StringUtils;
import com.allelin.pcx.models.api.ErrorResponseData;
import com.allelin.pcx.models.api.Pagination;
import com.allelin.pcx.models.api.ProductSearchRequest;
import com.allelin.pcx.models.api.ProductSearchResponse;
import com.allelin.pcx.models.api.ProductSearchTypeAheadRequest;
import com.allelin.pcx.models.api.ProductSearchTypeAheadResponse;
import com.allelin.pcx.models.api.RequestData;
import com.allelin.pcx.models.api.Suggestion;
import com.allelin.pcx.services.ProductFacadeV2Service;
import com.allelin.pcx.services.ProductSearchRepository;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.ext.DateExtKt;

import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public interface ProductFacadeV2ServiceModule {

    /**
     * Adds the product facade interceptor to the injected builder, then builds a Retrofit instance
     * with RxJava2 call adapters and a Gson converter; the base URL comes from
     * BuildConfig.BASE_URL_PROD through StringUtils.convertIntArrayToString.
     */
    @Provides
    @Singleton
    static ProductFacadeV2Service provideProductFacadeV2ApiService(
            OkHttpClient.Builder clientBuilder,
            @Named("PRODUCT_FACADE_INTERCEPTOR") Interceptor productFacadeInterceptor
    ) {
        // The interceptor is added before build() so that the resulting client applies it to every
        // call made through the service.
        final OkHttpClient client = clientBuilder
                .addInterceptor(productFacadeInterceptor)
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ProductFacadeV2Service.class);
    }

    /**
     * The anonymous repository captures these arguments and reads the banner manager, database and
     * page size on each call, so store, banner and cart values are current for each request.
     */
    @Provides
    @Singleton
    static ProductSearchRepository provideProductFacadeV2SearchRepository(
            IBannerManager bannerManager,
            ProductFacadeV2Service productFacadeV2Service,
            NetworkRequestManager networkRequestManager,
            LDDatabase database,
            @Named("DEFAULT_PAGE_SIZE") int pageSize
    ) {
        return new ProductSearchRepository() {
            @Override
            public Observable<ProductSearchResponse> getSearch(RequestData requestData) {
                // The order matters. The cart is read first so buildRequest can use its booking,
                // and subscribeOn(io) moves both the cart read and the network call off the
                // subscribing thread. onErrorReturn comes last, so failures from the cart read,
                // the call and marketplaceChain all end as a response with error data.
                return database.getCartManager().getCartSingle()
                        .map(cart -> buildRequest(cart, requestData, database, bannerManager, pageSize))
                        .toObservable()
                        .flatMap(productFacadeV2Service::search)
                        .map(searchData -> new ProductSearchResponse(searchData, null))
                        .subscribeOn(Schedulers.io())
                        .compose(networkRequestManager.marketplaceChain())
                        .onErrorReturn(ProductFacadeV2ServiceModule::buildErrorResponse);
            }

            @Override
            public Observable<List<Suggestion>> getSuggestions(String term) {
                // A missing pickup location maps to the empty string, which the next step swaps
                // for the banner's default store. Any failure along the chain yields an empty
                // suggestion list, so callers never receive an error.
                return database.getCartManager().getCartSingle().toObservable()
                        .map(cart -> cart.getBooking().getPickupLocation().isPresent() ? cart.getBooking().getPickupLocation().get().getStoreId() : "")
                        .map(storeId -> new ProductSearchTypeAheadRequest(
                                term,
                                DateExtKt.formatTimeInDDMMYYYY(new Date()),
                                storeId.isEmpty() ? bannerManager.defaultStoreId() : storeId,
                                LocaleUtils.getLocale().getLanguage(),
                                bannerManager.getBanner().getIdentifier(),
                                10,
                                "3"
                        ))
                        .flatMap(productFacadeV2Service::getSearchTypeAhead)
                        .subscribeOn(Schedulers.io())
                        .compose(networkRequestManager.marketplaceChain())
                        .map(ProductSearchTypeAheadResponse::getSuggestions)
                        .onErrorReturnItem(new ArrayList<>());
            }
        };
    }

    // Without a booked pickup location (or with empty values) the banner's default store and "STORE" are used.
    static ProductSearchRequest buildRequest(
            Cart cart,
            RequestData requestData,
            LDDatabase database,
            IBannerManager bannerManager,
            int pageSize
    ) {
        // Example: a pickup location with storeId "1234" and an empty pickup type gives store
        // "1234" and type "STORE", and page 2 with an injected pageSize of 20 gives Pagination(2,
        // 20). The customer pcid is read from the online cart manager's cart rather than from the
        // cart argument, and the date is formatted when the request is built.
        return new ProductSearchRequest(
                requestData.getTerm(),
                DateExtKt.formatTimeInDDMMYYYY(new Date()),
                cart.getBooking().getPickupLocation().isPresent()
                        ? cart.getBooking().getPickupLocation().get().getStoreId().isEmpty()
                        ? bannerManager.defaultStoreId() : cart.getBooking().getPickupLocation().get().getStoreId() : bannerManager.defaultStoreId(),
                LocaleUtils.getLocale().getLanguage(),
                cart.getCartId(),
                cart.getBooking().getPickupLocation().isPresent()
                        ? cart.getBooking().getPickupLocation().get().getPickupType().isEmpty()
                        ? "STORE" : cart.getBooking().getPickupLocation().get().getPickupType()  : "STORE",
                bannerManager.getBanner().getIdentifier(),
                database.getOnlineCartDbManager().getCart().getCustomerPcid(),
                null,
                new Pagination(
                        requestData.getPage(),
                        pageSize
                ),
                new ArrayList<>(Arrays.asList(
                        "loyaltyServiceIntegration",
                        "sunnyValeServiceIntegration"
                )),
                true,
                true,
                requestData.getFilter(),
                requestData.getSort(),
                null
        );
    }

    /**
     * HTTP failures keep their status code and message, while any other throwable gets code -1 and
     * its own message; for example, a 503 HttpException becomes code 503. In both branches the
     * exception class name is the first field and the second field is null.
     */
    static ProductSearchResponse buildErrorResponse(Throwable e) {
        if (e instanceof HttpException) {
            final HttpException httpException = (HttpException)e;
            return new ProductSearchResponse(null, new ErrorResponseData(
                    httpException.getClass().getName(),
                    null,
                    httpException.message(),
                    httpException.code()
            ));
        } else {
            return new ProductSearchResponse(null, new ErrorResponseData(
                    e.getClass().getName(),
                    null,
                    e.getMessage(),
                    -1
            ));
        }
    }
}
