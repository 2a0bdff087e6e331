/*
 * Dagger module that binds the Retrofit-backed AuthService and three single-method auth operations
 * built on it. Each operation is a lambda that, when invoked, calls the service with a grant type
 * string and the values of ApiConstants.getCID and getCCS. It stores every emitted response as an
 * Auth row through LDApp.getDb(), then applies the NetworkRequestManager's network chain. All four
 * bindings are singletons, so each lambda is created once and shared.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.LDApp;
import com.allelin.common.api.ApiConstants;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.AuthService;
import com.allelin.common.db.entity.Auth;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class AuthApiModule {

    /**
     * Retrofit.create builds the service implementation from the interface's annotations; as a
     * singleton it is built once per component.
     */
    @Provides
    @Singleton
    AuthService provideAuthService(Retrofit retrofit) {
        return retrofit.create(AuthService.class);
    }

    @Provides
    @Singleton
    AuthServiceApi.guestAuth authDevice(AuthService service, final NetworkRequestManager networkRequestManager) {
        // The Auth insert sits before compose, so it sees raw responses before the network chain
        // transforms them. ApiConstants values are read on each call, not when the lambda is
        // created.
        return () -> service
                .guestAuth("client_credentials", ApiConstants.getCID(), ApiConstants.getCCS())
                .doOnNext(response -> {
                    Auth auth_ = Auth.from(response);
                    auth_.setType("Guest");
                    LDApp.getDb().getAuthManager().insert(auth_);
                })
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    @Singleton
    AuthServiceApi.auth auth(final NetworkRequestManager networkRequestManager, AuthService service) {
        return (username, password) -> service.auth("password", ApiConstants.getCID(),
                ApiConstants.getCCS(),
                username, password)
                .doOnNext(response -> {
                    Auth auth_ = Auth.from(response);
                    // Password and authorization-code logins store their Auth with type User,
                    // whereas the guest flow uses Guest.
                    auth_.setType("User");
                    LDApp.getDb().getAuthManager().insert(auth_);
                })
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    @Singleton
    AuthServiceApi.authCode authCode(final NetworkRequestManager networkRequestManager, AuthService service) {
        return (code, redirectUri, clientId, codeVerifier) -> service
                .authCode("authorization_code", ApiConstants.getCID(), ApiConstants.getCCS(), code, redirectUri, clientId,
                        codeVerifier)
                .doOnNext(response -> {
                    Auth auth_ = Auth.from(response);
                    auth_.setType("User");
                    LDApp.getDb().getAuthManager().insert(auth_);
                })
                .compose(networkRequestManager.networkChain());
    }
}
