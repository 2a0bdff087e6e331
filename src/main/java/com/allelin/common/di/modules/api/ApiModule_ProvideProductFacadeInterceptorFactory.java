/*
 * Dagger factory that supplies the product facade Interceptor from an ApiValuesManager. get
 * resolves the manager and passes it to the static provideProductFacadeInterceptor, which calls
 * the static ApiModule.provideProductFacadeInterceptor and rejects null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.managers.ApiValuesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_ProvideProductFacadeInterceptorFactory implements Factory<Interceptor> {
    private final Provider<ApiValuesManager> apiValuesManagerProvider;

    public ApiModule_ProvideProductFacadeInterceptorFactory(
            Provider<ApiValuesManager> apiValuesManagerProvider) {
        this.apiValuesManagerProvider = apiValuesManagerProvider;
    }

    @Override
    public Interceptor get() {
        return provideProductFacadeInterceptor(apiValuesManagerProvider.get());
    }

    public static ApiModule_ProvideProductFacadeInterceptorFactory create(
            Provider<ApiValuesManager> apiValuesManagerProvider) {
        return new ApiModule_ProvideProductFacadeInterceptorFactory(apiValuesManagerProvider);
    }

    /**
     * No module instance is held or passed because the module method is static; a null result
     * raises a NullPointerException with the given message.
     */
    public static Interceptor provideProductFacadeInterceptor(ApiValuesManager apiValuesManager) {
        return Preconditions.checkNotNull(
                ApiModule.provideProductFacadeInterceptor(apiValuesManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
