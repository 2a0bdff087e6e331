/*
 * Dagger factory that supplies the Retrofit instance. get resolves the Gson and OkHttpClient
 * providers, then the static provideRetrofit calls ApiModule.provideRetrofit with them and throws
 * if the module returns null.
 */
package com.allelin.common.di.modules.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final ApiModule module;

    private final Provider<Gson> gsonProvider;

    /**
     * Holds a provider of a built OkHttpClient, not of an OkHttpClient.Builder; the client is
     * resolved again on each get call.
     */
    private final Provider<OkHttpClient> clientBuilderProvider;

    public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<Gson> gsonProvider,
            Provider<OkHttpClient> clientBuilderProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientBuilderProvider = clientBuilderProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, gsonProvider.get(), clientBuilderProvider.get());
    }

    public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
            Provider<Gson> gsonProvider, Provider<OkHttpClient> clientBuilderProvider) {
        return new ApiModule_ProvideRetrofitFactory(module, gsonProvider, clientBuilderProvider);
    }

    /**
     * Gson is resolved before the client because get passes provider values in argument order; a
     * null result from the module raises NullPointerException.
     */
    public static Retrofit provideRetrofit(ApiModule instance, Gson gson,
            OkHttpClient clientBuilder) {
        return Preconditions.checkNotNull(
                instance.provideRetrofit(gson, clientBuilder),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
