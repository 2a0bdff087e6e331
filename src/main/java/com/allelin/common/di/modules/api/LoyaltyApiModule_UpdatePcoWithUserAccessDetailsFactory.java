/*
 * Supplies LoyaltyServiceApi.updatePcoWithUserAccessDetails from LoyaltyApiModule, given the
 * loyalty service and a NetworkErrorManager. Unlike the other loyalty factories here, it takes an
 * error manager rather than request and banner managers, and needs no database. Each get() reads
 * both providers and passes them, with the module, to the static helper, which throws a
 * NullPointerException if the module returns null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.services.LoyaltyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyApiModule_UpdatePcoWithUserAccessDetailsFactory implements Factory<LoyaltyServiceApi.updatePcoWithUserAccessDetails> {
  private final LoyaltyApiModule module;

  private final Provider<LoyaltyService> serviceProvider;

  /**
   * Error-manager dependency used only by this binding; none of the other loyalty factories shown
   * read a NetworkErrorManager.
   */
  private final Provider<NetworkErrorManager> networkErrorManagerProvider;

  public LoyaltyApiModule_UpdatePcoWithUserAccessDetailsFactory(LoyaltyApiModule module,
      Provider<LoyaltyService> serviceProvider,
      Provider<NetworkErrorManager> networkErrorManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkErrorManagerProvider = networkErrorManagerProvider;
  }

  @Override
  public LoyaltyServiceApi.updatePcoWithUserAccessDetails get() {
    return updatePcoWithUserAccessDetails(module, serviceProvider.get(), networkErrorManagerProvider.get());
  }

  public static LoyaltyApiModule_UpdatePcoWithUserAccessDetailsFactory create(
      LoyaltyApiModule module, Provider<LoyaltyService> serviceProvider,
      Provider<NetworkErrorManager> networkErrorManagerProvider) {
    return new LoyaltyApiModule_UpdatePcoWithUserAccessDetailsFactory(module, serviceProvider, networkErrorManagerProvider);
  }

  public static LoyaltyServiceApi.updatePcoWithUserAccessDetails updatePcoWithUserAccessDetails(
      LoyaltyApiModule instance, LoyaltyService service,
      NetworkErrorManager networkErrorManager) {
    // The helper has the same name as the module method it calls.
    return Preconditions.checkNotNull(instance.updatePcoWithUserAccessDetails(service, networkErrorManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
