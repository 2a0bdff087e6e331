/*
 * Supplies PickupLocationRepository by resolving the pickup-location service, database,
 * NetworkRequestManager and banner manager. It passes them, with the module instance, to
 * providePickupLocationRepository, which builds the repository from the database's pickup location
 * manager. This factory does not cache: each get() resolves every provider and builds a new
 * repository. Any single-instance behaviour has to come from how the component wraps it.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.PickupLocationService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.repositories.PickupLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupLocationApiModule_ProvidePickupLocationRepositoryFactory implements Factory<PickupLocationRepository> {
  /**
   * Needed because providePickupLocationRepository is an instance method, so calls go through this
   * object.
   */
  private final PickupLocationApiModule module;

  private final Provider<PickupLocationService> serviceProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public PickupLocationApiModule_ProvidePickupLocationRepositoryFactory(
      PickupLocationApiModule module, Provider<PickupLocationService> serviceProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.databaseProvider = databaseProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public PickupLocationRepository get() {
    // Every provider is resolved on each call, including the database, although the repository
    // keeps only its pickup location manager.
    return providePickupLocationRepository(module, serviceProvider.get(), databaseProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  /**
   * Stores the providers without resolving them, so the factory can be created before any
   * dependency is built.
   */
  public static PickupLocationApiModule_ProvidePickupLocationRepositoryFactory create(
      PickupLocationApiModule module, Provider<PickupLocationService> serviceProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new PickupLocationApiModule_ProvidePickupLocationRepositoryFactory(module, serviceProvider, databaseProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static PickupLocationRepository providePickupLocationRepository(
      PickupLocationApiModule instance, PickupLocationService pickupLocationService,
      LDDatabase database, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // A null repository from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePickupLocationRepository(pickupLocationService, database, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
