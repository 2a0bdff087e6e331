/*
 * Binds the password policy Retrofit service and a breach-status function that sends each request
 * through NetworkRequestManager's network chain.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.PasswordPolicyServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.PasswordPolicyService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class PasswordPolicyApiModule {

    @Provides
    @Singleton
    PasswordPolicyService provideCustomerService(Retrofit retrofit) {
        return retrofit.create(PasswordPolicyService.class);
    }

    @Provides
    PasswordPolicyServiceApi.checkBreachStatus checkBreachStatus(PasswordPolicyService passwordPolicyService, NetworkRequestManager networkRequestManager) {
        // The service call runs only when the returned lambda is invoked; without a scope on this
        // method, each injection gets a new lambda around the same singleton service.
        return (accessToken, breachRequest) -> passwordPolicyService.checkBreachStatus(accessToken, breachRequest).compose(networkRequestManager.networkChain());
    }
}
