/*
 * Declares two singleton bindings for product discovery: a MarketplaceProductService backed by
 * Retrofit, and an IMarketplaceProductRepository that wraps that service. Because the repository
 * method takes the service as a parameter, the graph builds the service first and the repository
 * then shares that single instance.
 */
package com.allelin.common.di.modules;

import com.google.gson.Gson;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.StringUtils;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.discovery.repository.MarketplaceProductRepository;
import com.allelin.discovery.repository.MarketplaceProductService;
import com.allelin.pcx.services.productdiscovery.ProductDiscoveryService;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public interface ProductDiscoveryModule {

    @Provides
    @Singleton
    static MarketplaceProductService provideProductDiscoveryService(OkHttpClient.Builder clientBuilder, IBannerManager bannerManager) {
        // The banner lambda is not run here; it reads bannerManager.getBanner() each time it is
        // invoked, so a changed banner is seen on later calls. The base URL is the string that
        // StringUtils.convertIntArrayToString produces from BuildConfig.BASE_URL_PROD. The client
        // is built once from the injected builder.
        return new ProductDiscoveryService(
                () -> bannerManager.getBanner().getIdentifier(),
                new Retrofit.Builder()
                        .client(clientBuilder.build())
                        .baseUrl(StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .build());
    }

    /**
     * Typed as the interface, so callers of the repository are not bound to
     * MarketplaceProductRepository.
     */
    @Provides
    @Singleton
    static IMarketplaceProductRepository provideProductDiscoveryRepository(MarketplaceProductService service) {
        return new MarketplaceProductRepository(service);
    }
}
