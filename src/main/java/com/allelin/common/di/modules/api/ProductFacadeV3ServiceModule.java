/*
 * Provides a singleton-scoped ProductFacadeV3Service built the same way as the V2 service. The
 * injected OkHttpClient.Builder receives the product facade interceptor, and Retrofit is
 * configured with RxJava2 call adapters, a Gson converter and a base URL converted from
 * BuildConfig.BASE_URL_PROD.
 */
package com.allelin.common.di.modules.api;

import com.google.gson.Gson;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.util.StringUtils;
import com.allelin.pcx.services.ProductFacadeV3Service;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public interface ProductFacadeV3ServiceModule {

    @Provides
    @Singleton
    static ProductFacadeV3Service provideProductFacadeV3ApiService(
            OkHttpClient.Builder clientBuilder,
            @Named("PRODUCT_FACADE_INTERCEPTOR") Interceptor productFacadeInterceptor
    ) {
        // The interceptor is added to the builder that was passed in, before build(), so the
        // client created here includes it.
        final OkHttpClient client = clientBuilder
                .addInterceptor(productFacadeInterceptor)
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ProductFacadeV3Service.class);
    }
}
