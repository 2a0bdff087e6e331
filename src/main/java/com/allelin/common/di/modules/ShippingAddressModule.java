/*
 * Builds the shipping address stack in four layers. A Retrofit ShippingAddressService handles
 * HTTP. A ShippingAddressApiServiceImpl combines it with the network request manager and the local
 * database. A repository sits over that implementation, and three view models sit over the
 * repository and the cart. The first three are @Singleton, so all view models share one repository
 * and one API chain, while the view models themselves are unscoped and built new per injection.
 */
package com.allelin.common.di.modules;

import com.google.gson.Gson;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ShippingAddressApiServiceImpl;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.StringUtils;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.services.ShippingAddressService;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.shippingaddress.repository.IShippingAddressRepository;
import com.allelin.shippingaddress.repository.ShippingAddressApiService;
import com.allelin.shippingaddress.repository.ShippingAddressRepository;
import com.allelin.shippingaddress.viewmodel.AddShippingAddressViewModel;
import com.allelin.shippingaddress.viewmodel.InterimShippingAddressViewModel;
import com.allelin.shippingaddress.viewmodel.SelectShippingAddressViewModel;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ShippingAddressModule {

    @Provides
    @Singleton
    public IShippingAddressRepository provideShippingAddressRepository(
            ShippingAddressApiService shippingAddressService) {
        return new ShippingAddressRepository(shippingAddressService);
    }

    @Provides
    @Singleton
    public ShippingAddressApiService provideShippingAddressServiceImplementation(
            ShippingAddressService shippingAddressService,
            LDDatabase ldDatabase, NetworkRequestManager networkRequestManager) {
        // Parameters arrive as service, database, network manager, but the constructor takes
        // service, network manager, database. Keep this mapping if either signature changes.
        return new ShippingAddressApiServiceImpl(shippingAddressService, networkRequestManager, ldDatabase);
    }

    /**
     * Static, so it can be called without a module instance. The client is built from the injected
     * builder here. The base URL comes from StringUtils converting the int array in BuildConfig.
     */
    @Provides
    @Singleton
    static ShippingAddressService provideShippingAddressApiService(OkHttpClient.Builder clientBuilder) {
        // Returned calls are adapted to RxJava 2 types, and bodies are mapped with a default Gson
        // instance.
        return new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ShippingAddressService.class);
    }

    @Provides
    SelectShippingAddressViewModel provideShippingAddressViewModel(
            IShippingAddressRepository shippingAddressRepository,
            IOnlineCartRepository cartRepository, PcxAnalyticsController pcxAnalyticsController, AppInfoRepository appInfoRepository) {
        // The delivery flag is read from AppInfoRepository when the view model is created, and
        // only that result is passed in, not the repository.
        return new SelectShippingAddressViewModel(shippingAddressRepository, cartRepository, pcxAnalyticsController, appInfoRepository.isDeliveryEnabled());
    }

    @Provides
    AddShippingAddressViewModel provideAddShippingAddressViewModel(
            IShippingAddressRepository shippingAddressRepository,
            IOnlineCartRepository cartRepository, PcxAnalyticsController pcxAnalyticsController, AppInfoRepository appInfoRepository) {
        // Uses the same inputs and delivery-flag handling as the select view model.
        return new AddShippingAddressViewModel(shippingAddressRepository, cartRepository, pcxAnalyticsController, appInfoRepository.isDeliveryEnabled());
    }

    @Provides
    InterimShippingAddressViewModel provideInterimShippingAddressViewModel(
            IShippingAddressRepository shippingAddressRepository,
            IOnlineCartRepository cartRepository) {
        // Receives only the address and cart repositories; no analytics controller or delivery
        // flag.
        return new InterimShippingAddressViewModel(shippingAddressRepository, cartRepository);
    }
}
