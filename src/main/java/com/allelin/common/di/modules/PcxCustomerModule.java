/*
 * Binds the customer-cart layer. It builds a Retrofit PcxCustomerApiService, then a
 * PcxCustomerService that reads the stored customer id and fetches that customer's carts through
 * the API. A PcxCustomerRepository wraps that service. All three are singleton-scoped, so one
 * instance of each is shared within the component.
 */
package com.allelin.common.di.modules;

import com.google.gson.Gson;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.StringUtils;
import com.allelin.customer.repository.CustomerCarts;
import com.allelin.customer.repository.PcxCustomerRepository;
import com.allelin.customer.repository.PcxCustomerService;
import com.allelin.pcx.services.PcxCustomerApiService;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public interface PcxCustomerModule {

    @Singleton
    @Provides
    static PcxCustomerService provideCustomerService(
        PcxCustomerApiService pcxService,
        IBannerManager bannerManager,
        LDDatabase database,
        NetworkRequestManager networkRequestManager
    ) {
        // Nothing runs until the returned stream is subscribed; each customer id triggers one API
        // call, and switchMapMaybe drops a pending call when a newer id arrives.
        return () -> database.getCustomerDetailsManager().getCustomerDetails().toObservable()
            .compose(RxOptional.unwrap())
            .map(CustomerDetails::getCustomerId)
            .switchMapMaybe(customerId -> pcxService.getCustomerCarts(
                customerId,
                bannerManager.getBanner().getIdentifier()
            ))
            .compose(networkRequestManager.marketplaceChain())
            .map(response -> CustomerCartConverterKt.from(CustomerCarts.Companion, response))
            .subscribeOn(Schedulers.io());
    }

    @Singleton
    @Provides
    static PcxCustomerApiService provideCustomerApiService(OkHttpClient.Builder clientBuilder) {
        return new Retrofit.Builder()
            .client(clientBuilder.build())
            .baseUrl(StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .build()
            .create(PcxCustomerApiService.class);
    }

    @Provides
    @Singleton
    static PcxCustomerRepository providePcxCustomerRepository(PcxCustomerService service) {
        return new PcxCustomerRepository(service);
    }
}
