/*
 * Dagger factory that supplies AuthServiceApi.authCode. get resolves the NetworkRequestManager and
 * AuthService providers and passes them to the static authCode, which calls AuthApiModule.authCode
 * and rejects a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthApiModule_AuthCodeFactory implements Factory<AuthServiceApi.authCode> {
    /**
     * Kept because authCode is an instance method of AuthApiModule, so the factory needs the
     * module to call it.
     */
    private final AuthApiModule module;

    private final Provider<NetworkRequestManager> requestManagerProvider;

    private final Provider<AuthService> authServiceProvider;

    public AuthApiModule_AuthCodeFactory(AuthApiModule module,
            Provider<NetworkRequestManager> requestManagerProvider,
            Provider<AuthService> authServiceProvider) {
        this.module = module;
        this.requestManagerProvider = requestManagerProvider;
        this.authServiceProvider = authServiceProvider;
    }

    /**
     * Providers are resolved in the module method's parameter order, request manager first and
     * then service, and are resolved again on each get call.
     */
    @Override
    public AuthServiceApi.authCode get() {
        return authCode(
                module,
                requestManagerProvider.get(),
                authServiceProvider.get());
    }

    public static AuthApiModule_AuthCodeFactory create(AuthApiModule module,
            Provider<NetworkRequestManager> requestManagerProvider,
            Provider<AuthService> authServiceProvider) {
        return new AuthApiModule_AuthCodeFactory(module, requestManagerProvider, authServiceProvider);
    }

    public static AuthServiceApi.authCode authCode(AuthApiModule instance,
            NetworkRequestManager networkRequestManager, AuthService service) {
        // checkNotNull throws NullPointerException with the given message if the module returns
        // null; the module returns a lambda, so that path is not taken by the shown module code.
        return Preconditions.checkNotNull(
                instance.authCode(networkRequestManager, service),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
