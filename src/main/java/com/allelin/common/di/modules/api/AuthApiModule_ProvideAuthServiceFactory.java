/*
 * Dagger factory that supplies AuthService. get resolves the Retrofit provider, and the static
 * provideAuthService calls AuthApiModule.provideAuthService, which builds the service with
 * Retrofit.create. It throws if that call returns null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthApiModule_ProvideAuthServiceFactory implements Factory<AuthService> {
    private final AuthApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AuthApiModule_ProvideAuthServiceFactory(AuthApiModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AuthService get() {
        return provideAuthService(module, retrofitProvider.get());
    }

    public static AuthApiModule_ProvideAuthServiceFactory create(AuthApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new AuthApiModule_ProvideAuthServiceFactory(module, retrofitProvider);
    }

    /**
     * Being static, this lets a caller that already holds a Retrofit instance build the service
     * without any provider; null from the module raises NullPointerException.
     */
    public static AuthService provideAuthService(AuthApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.provideAuthService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
