/*
 * Dagger factory that supplies AuthServiceApi.guestAuth. get resolves the AuthService and
 * NetworkRequestManager providers, and the static authDevice hands them to
 * AuthApiModule.authDevice, throwing if it returns null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthApiModule_AuthDeviceFactory implements Factory<AuthServiceApi.guestAuth> {
    private final AuthApiModule module;

    private final Provider<AuthService> serviceProvider;

    private final Provider<NetworkRequestManager> networkRequestManagerProvider;

    /**
     * Takes the service before the request manager, mirroring AuthApiModule.authDevice; the auth
     * and authCode factories take the request manager first, so keep each factory's order matched
     * to its own module method.
     */
    public AuthApiModule_AuthDeviceFactory(AuthApiModule module,
            Provider<AuthService> serviceProvider,
            Provider<NetworkRequestManager> networkRequestManagerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.networkRequestManagerProvider = networkRequestManagerProvider;
    }

    @Override
    public AuthServiceApi.guestAuth get() {
        return authDevice(module, serviceProvider.get(), networkRequestManagerProvider.get());
    }

    public static AuthApiModule_AuthDeviceFactory create(AuthApiModule module,
            Provider<AuthService> serviceProvider,
            Provider<NetworkRequestManager> networkRequestManagerProvider) {
        return new AuthApiModule_AuthDeviceFactory(module, serviceProvider, networkRequestManagerProvider);
    }

    /**
     * Calls the module method and passes its result through checkNotNull, which throws
     * NullPointerException with the message on null.
     */
    public static AuthServiceApi.guestAuth authDevice(AuthApiModule instance,
            AuthService service, NetworkRequestManager networkRequestManager) {
        return Preconditions.checkNotNull(
                instance.authDevice(service, networkRequestManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
