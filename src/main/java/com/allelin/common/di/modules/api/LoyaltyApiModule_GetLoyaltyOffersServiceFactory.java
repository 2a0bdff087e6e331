/*
 * Dagger Factory for LoyaltyServiceApi.getOffers. It keeps the LoyaltyApiModule and providers for
 * the service, request manager, banner manager and database, and get resolves them and delegates
 * to the static getLoyaltyOffersService. That method calls the module's getLoyaltyOffersService
 * and throws NullPointerException if it yields null.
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

public final class LoyaltyApiModule_GetLoyaltyOffersServiceFactory implements Factory<LoyaltyServiceApi.getOffers> {
  private final LoyaltyApiModule module;

  private final Provider<LoyaltyService> serviceProvider;

  /**
   * Named requestManagerProvider here but passed as the networkRequestManager argument; both names
   * refer to the same dependency.
   */
  private final Provider<NetworkRequestManager> requestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  /**
   * The offers lambda clears and refills the offer store and updates customer details, so it needs
   * the database.
   */
  private final Provider<LDDatabase> databaseProvider;

  public LoyaltyApiModule_GetLoyaltyOffersServiceFactory(LoyaltyApiModule module,
      Provider<LoyaltyService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoyaltyServiceApi.getOffers get() {
    // Every get queries all four providers afresh.
    return getLoyaltyOffersService(module, serviceProvider.get(), requestManagerProvider.get(), bannerManagerProvider.get(), databaseProvider.get());
  }

  public static LoyaltyApiModule_GetLoyaltyOffersServiceFactory create(LoyaltyApiModule module,
      Provider<LoyaltyService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    return new LoyaltyApiModule_GetLoyaltyOffersServiceFactory(module, serviceProvider, requestManagerProvider, bannerManagerProvider, databaseProvider);
  }

  public static LoyaltyServiceApi.getOffers getLoyaltyOffersService(LoyaltyApiModule instance,
      LoyaltyService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager, LDDatabase database) {
    return Preconditions.checkNotNull(instance.getLoyaltyOffersService(service, networkRequestManager, bannerManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
