/*
 * Supplies LoyaltyServiceApi.unsaveOffer to Dagger through LoyaltyApiModule.getUnsaveOfferService.
 * The module and four providers are captured once at construction. On each get() one value is
 * drawn from every provider and passed, with the module, to the static getUnsaveOfferService,
 * which forwards to the module and refuses a null result. The wiring matches the saveOffer
 * factory; only the module method called differs.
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

public final class LoyaltyApiModule_GetUnsaveOfferServiceFactory implements Factory<LoyaltyServiceApi.unsaveOffer> {
  private final LoyaltyApiModule module;

  private final Provider<LoyaltyService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  public LoyaltyApiModule_GetUnsaveOfferServiceFactory(LoyaltyApiModule module,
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
  public LoyaltyServiceApi.unsaveOffer get() {
    // Every get() draws new values from the providers and calls the module again; any reuse of
    // instances comes only from the providers themselves.
    return getUnsaveOfferService(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get(), databaseProvider.get());
  }

  public static LoyaltyApiModule_GetUnsaveOfferServiceFactory create(LoyaltyApiModule module,
      Provider<LoyaltyService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    return new LoyaltyApiModule_GetUnsaveOfferServiceFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider, databaseProvider);
  }

  /**
   * Callable without a factory instance when the module and dependencies are already in hand; the
   * argument order must match the module method's parameters.
   */
  public static LoyaltyServiceApi.unsaveOffer getUnsaveOfferService(LoyaltyApiModule instance,
      LoyaltyService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager, LDDatabase database) {
    // A null from the module ends here in a NullPointerException carrying this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.getUnsaveOfferService(service, networkRequestManager, bannerManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
