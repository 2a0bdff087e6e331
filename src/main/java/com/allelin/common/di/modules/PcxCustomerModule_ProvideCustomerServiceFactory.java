/*
 * Supplies a PcxCustomerService by resolving the API service, banner manager, database and network
 * request manager from their providers and passing them to the static
 * PcxCustomerModule.provideCustomerService. That method only returns a lambda, so no database read
 * or network call happens while the factory runs.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.customer.repository.PcxCustomerService;
import com.allelin.pcx.services.PcxCustomerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PcxCustomerModule_ProvideCustomerServiceFactory implements Factory<PcxCustomerService> {
  private final Provider<PcxCustomerApiService> pcxServiceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public PcxCustomerModule_ProvideCustomerServiceFactory(
      Provider<PcxCustomerApiService> pcxServiceProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    // Providers are stored without checks; a null one fails only when get dereferences it.
    this.pcxServiceProvider = pcxServiceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.databaseProvider = databaseProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public PcxCustomerService get() {
    // All four dependencies are resolved on every get call, in this order; the factory keeps no
    // result, so each call reaches the module again.
    return provideCustomerService(pcxServiceProvider.get(), bannerManagerProvider.get(), databaseProvider.get(), networkRequestManagerProvider.get());
  }

  public static PcxCustomerModule_ProvideCustomerServiceFactory create(
      Provider<PcxCustomerApiService> pcxServiceProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new PcxCustomerModule_ProvideCustomerServiceFactory(pcxServiceProvider, bannerManagerProvider, databaseProvider, networkRequestManagerProvider);
  }

  public static PcxCustomerService provideCustomerService(PcxCustomerApiService pcxService,
      IBannerManager bannerManager, LDDatabase database,
      NetworkRequestManager networkRequestManager) {
    // checkNotNull rejects a null service with this message before it can be injected.
    return Preconditions.checkNotNull(PcxCustomerModule.provideCustomerService(pcxService, bannerManager, database, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
