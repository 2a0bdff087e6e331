/*
 * Dagger factory that supplies AuthServiceApi.auth, the username and password login. get resolves
 * the request manager and service providers, and the static auth passes them to
 * AuthApiModule.auth, throwing on a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthApiModule_AuthFactory implements Factory<AuthServiceApi.auth> {
    /**
     * Held because auth is an instance method of the module; the shown module declares no fields,
     * so the instance carries no state.
     */
    private final AuthApiModule module;

    private final Provider<NetworkRequestManager> requestManagerProvider;

    private final Provider<AuthService> serviceProvider;

    public AuthApiModule_AuthFactory(AuthApiModule module,
            Provider<NetworkRequestManager> requestManagerProvider,
            Provider<AuthService> serviceProvider) {
        this.module = module;
        this.requestManagerProvider = requestManagerProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AuthServiceApi.auth get() {
        return auth(module, requestManagerProvider.get(), serviceProvider.get());
    }

    public static AuthApiModule_AuthFactory create(AuthApiModule module,
            Provider<NetworkRequestManager> requestManagerProvider,
            Provider<AuthService> serviceProvider) {
        return new AuthApiModule_AuthFactory(module, requestManagerProvider, serviceProvider);
    }

    /**
     * Parameter order, request manager then service, follows AuthApiModule.auth; a null result
     * raises NullPointerException with the message.
     */
    public static AuthServiceApi.auth auth(AuthApiModule instance, NetworkRequestManager networkRequestManager,
            AuthService service) {
        return Preconditions.checkNotNull(
                instance.auth(networkRequestManager, service),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
