/*
 * Dagger Factory for LoyaltyServiceApi.getOfferDetails, holding the LoyaltyApiModule and providers
 * for the service, network request manager, banner manager and database. get resolves all four in
 * that order and hands them to the static getLoyaltyOfferDetailsService, which calls the module
 * method and throws NullPointerException on a null result. The database is passed because the
 * module's lambda stores each fetched offer.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.LoyaltyService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyApiModule_GetLoyaltyOfferDetailsServiceFactory implements Factory<LoyaltyServiceApi.getOfferDetails> {
  private final LoyaltyApiModule module;

  private final Provider<LoyaltyService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  /**
   * Needed so the details lambda can insert the offer it receives into the offer store.
   */
  private final Provider<LDDatabase> databaseProvider;

  public LoyaltyApiModule_GetLoyaltyOfferDetailsServiceFactory(LoyaltyApiModule module,
      Provider<LoyaltyService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoyaltyServiceApi.getOfferDetails get() {
    // Providers are asked on every get, so the lambda captures whatever they return at that
    // moment.
    return getLoyaltyOfferDetailsService(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get(), databaseProvider.get());
  }

  public static LoyaltyApiModule_GetLoyaltyOfferDetailsServiceFactory create(
      LoyaltyApiModule module, Provider<LoyaltyService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    return new LoyaltyApiModule_GetLoyaltyOfferDetailsServiceFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider, databaseProvider);
  }

  public static LoyaltyServiceApi.getOfferDetails getLoyaltyOfferDetailsService(
      LoyaltyApiModule instance, LoyaltyService service,
      NetworkRequestManager networkRequestManager, IBannerManager bannerManager,
      LDDatabase database) {
    // Rejects a null lambda before it can be injected.
    return Preconditions.checkNotNull(instance.getLoyaltyOfferDetailsService(service, networkRequestManager, bannerManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
