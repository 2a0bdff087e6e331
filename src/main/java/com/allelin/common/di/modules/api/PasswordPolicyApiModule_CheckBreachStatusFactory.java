/*
 * Produces the breach-status function by fetching a PasswordPolicyService and a
 * NetworkRequestManager from their providers and handing both to the module's checkBreachStatus
 * method. create() and the constructor only store the module and the providers, and nothing is
 * resolved until get(). Each get() resolves both providers and asks the module again, so every
 * call returns a new lambda.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.PasswordPolicyServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.PasswordPolicyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordPolicyApiModule_CheckBreachStatusFactory implements Factory<PasswordPolicyServiceApi.checkBreachStatus> {
  private final PasswordPolicyApiModule module;

  private final Provider<PasswordPolicyService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public PasswordPolicyApiModule_CheckBreachStatusFactory(PasswordPolicyApiModule module,
      Provider<PasswordPolicyService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public PasswordPolicyServiceApi.checkBreachStatus get() {
    // Both dependencies are pulled here, so a failure in either provider shows up at get() rather
    // than when the factory is built.
    return checkBreachStatus(module, serviceProvider.get(), networkRequestManagerProvider.get());
  }

  public static PasswordPolicyApiModule_CheckBreachStatusFactory create(
      PasswordPolicyApiModule module, Provider<PasswordPolicyService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new PasswordPolicyApiModule_CheckBreachStatusFactory(module, serviceProvider, networkRequestManagerProvider);
  }

  public static PasswordPolicyServiceApi.checkBreachStatus checkBreachStatus(
      PasswordPolicyApiModule instance, PasswordPolicyService passwordPolicyService,
      NetworkRequestManager networkRequestManager) {
    // A null from the module becomes a NullPointerException carrying this message, so consumers
    // never receive null.
    return Preconditions.checkNotNull(instance.checkBreachStatus(passwordPolicyService, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
