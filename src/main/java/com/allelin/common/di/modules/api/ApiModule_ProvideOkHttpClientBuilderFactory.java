/*
 * Dagger factory that supplies an OkHttpClient.Builder by delegating to
 * ApiModule.provideOkHttpClientBuilder. The constructor or create stores the module and six
 * providers. When get runs, it resolves each provider in argument order and hands the values to
 * the static provideOkHttpClientBuilder. That method calls the module and rejects a null result.
 * It can also be called directly with values that are already resolved, which skips the providers
 * entirely.
 */
package com.allelin.common.di.modules.api;

import android.content.Context;

import com.allelin.common.api.interceptors.DynamicHostInterceptor;
import com.allelin.common.api.interceptors.HeadersInterceptor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.shape.LDAGInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    /**
     * Module instance whose provideOkHttpClientBuilder builds the result; that is an instance
     * method, so the factory must keep the module to call it.
     */
    private final ApiModule module;

    /**
     * Providers are stored, not resolved, here; whatever each one returns at the moment get runs
     * is what the builder receives.
     */
    private final Provider<LDAGInterceptor> shapeInterceptorProvider;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider;

    private final Provider<HeadersInterceptor> headersInterceptorProvider;

    private final Provider<LDDatabase> databaseProvider;

    private final Provider<Context> contextProvider;

    public ApiModule_ProvideOkHttpClientBuilderFactory(ApiModule module,
            Provider<LDAGInterceptor> shapeInterceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider,
            Provider<HeadersInterceptor> headersInterceptorProvider, Provider<LDDatabase> databaseProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.shapeInterceptorProvider = shapeInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.dynamicHostInterceptorProvider = dynamicHostInterceptorProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Resolves all six providers before the module is called, in this order: shape, logging,
     * dynamic host, headers, database, context. A failure in any provider stops the build before
     * the module runs.
     */
    @Override
    public OkHttpClient.Builder get() {
        return provideOkHttpClientBuilder(
                module,
                shapeInterceptorProvider.get(),
                loggingInterceptorProvider.get(),
                dynamicHostInterceptorProvider.get(),
                headersInterceptorProvider.get(),
                databaseProvider.get(),
                contextProvider.get());
    }

    /**
     * Static counterpart of the constructor that only stores the module and providers, so nothing
     * is resolved until get is called.
     */
    public static ApiModule_ProvideOkHttpClientBuilderFactory create(ApiModule module,
            Provider<LDAGInterceptor> shapeInterceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider,
            Provider<HeadersInterceptor> headersInterceptorProvider, Provider<LDDatabase> databaseProvider,
            Provider<Context> contextProvider) {
        return new ApiModule_ProvideOkHttpClientBuilderFactory(
                module,
                shapeInterceptorProvider,
                loggingInterceptorProvider,
                dynamicHostInterceptorProvider,
                headersInterceptorProvider,
                databaseProvider,
                contextProvider);
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilder(ApiModule instance,
            LDAGInterceptor shapeInterceptor, HttpLoggingInterceptor loggingInterceptor,
            DynamicHostInterceptor dynamicHostInterceptor, HeadersInterceptor headersInterceptor,
            LDDatabase database, Context context) {
        // Preconditions.checkNotNull throws a NullPointerException carrying the given message when
        // the module returns null, so a null builder never reaches callers.
        return Preconditions.checkNotNull(
                instance.provideOkHttpClientBuilder(
                        shapeInterceptor,
                        loggingInterceptor,
                        dynamicHostInterceptor,
                        headersInterceptor,
                        database,
                        context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
