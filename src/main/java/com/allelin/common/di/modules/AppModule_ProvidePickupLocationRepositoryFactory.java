/*
 * Assembles an IPickupLocationRepository from four dependencies: the LDDatabase, a
 * PickupLocationService, a NetworkRequestManager and an IBannerManager. The constructor stores one
 * provider per dependency. get() resolves all four and passes them to the static
 * providePickupLocationRepository, which delegates to AppModule and rejects a null repository.
 * Providers are passed by position, so the constructor, create and the static method share one
 * parameter order.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.PickupLocationService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.repositories.IPickupLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePickupLocationRepositoryFactory implements Factory<IPickupLocationRepository> {
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<PickupLocationService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public AppModule_ProvidePickupLocationRepositoryFactory(Provider<LDDatabase> databaseProvider,
      Provider<PickupLocationService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public IPickupLocationRepository get() {
    // All four dependencies are resolved on every call, in argument order from the database to the
    // banner manager. If an earlier provider throws, the later ones are not asked.
    return providePickupLocationRepository(databaseProvider.get(), serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static AppModule_ProvidePickupLocationRepositoryFactory create(
      Provider<LDDatabase> databaseProvider, Provider<PickupLocationService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new AppModule_ProvidePickupLocationRepositoryFactory(databaseProvider, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static IPickupLocationRepository providePickupLocationRepository(LDDatabase database,
      PickupLocationService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // checkNotNull turns a null repository into a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.providePickupLocationRepository(database, service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
