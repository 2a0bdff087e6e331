/*
 * Supplies LoyaltyServiceApi.updateLoyaltyPreferences by passing the loyalty service, a network
 * request manager and a banner manager to LoyaltyApiModule.getUpdateLoyaltyPreferences. Unlike the
 * offer factories it takes no database provider, so each get() reads three providers. The static
 * helper turns a null from the module into a NullPointerException instead of returning it.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.LoyaltyService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyApiModule_GetUpdateLoyaltyPreferencesFactory implements Factory<LoyaltyServiceApi.updateLoyaltyPreferences> {
  private final LoyaltyApiModule module;

  private final Provider<LoyaltyService> serviceProvider;

  /**
   * Supplies the same NetworkRequestManager type that the offer factories take, under a shorter
   * field name.
   */
  private final Provider<NetworkRequestManager> requestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public LoyaltyApiModule_GetUpdateLoyaltyPreferencesFactory(LoyaltyApiModule module,
      Provider<LoyaltyService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public LoyaltyServiceApi.updateLoyaltyPreferences get() {
    // Provider values are passed in the module method's parameter order: service, request manager,
    // banner manager.
    return getUpdateLoyaltyPreferences(module, serviceProvider.get(), requestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static LoyaltyApiModule_GetUpdateLoyaltyPreferencesFactory create(LoyaltyApiModule module,
      Provider<LoyaltyService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new LoyaltyApiModule_GetUpdateLoyaltyPreferencesFactory(module, serviceProvider, requestManagerProvider, bannerManagerProvider);
  }

  public static LoyaltyServiceApi.updateLoyaltyPreferences getUpdateLoyaltyPreferences(
      LoyaltyApiModule instance, LoyaltyService service, NetworkRequestManager requestManager,
      IBannerManager bannerManager) {
    // Fails fast with a NullPointerException if the module's provider method returns null.
    return Preconditions.checkNotNull(instance.getUpdateLoyaltyPreferences(service, requestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
