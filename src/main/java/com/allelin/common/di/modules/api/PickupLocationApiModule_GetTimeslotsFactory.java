/*
 * Supplies the getTimeslots function by resolving the pickup-location service,
 * NetworkRequestManager, banner manager and database from their providers. It hands them, with the
 * module instance, to the module's getTimeslots method. The module is held directly because that
 * method is not static. Construction only stores references; each get() resolves all four
 * providers and returns a new lambda, since the module method has no scope.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.PickupLocationServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.PickupLocationService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupLocationApiModule_GetTimeslotsFactory implements Factory<PickupLocationServiceApi.getTimeslots> {
  /**
   * Instance on which getTimeslots is invoked; a null here makes get() fail with a
   * NullPointerException.
   */
  private final PickupLocationApiModule module;

  private final Provider<PickupLocationService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  public PickupLocationApiModule_GetTimeslotsFactory(PickupLocationApiModule module,
      Provider<PickupLocationService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PickupLocationServiceApi.getTimeslots get() {
    // Resolving the providers sends no request; the network call happens only when the returned
    // function is invoked with a location identifier.
    return getTimeslots(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get(), databaseProvider.get());
  }

  public static PickupLocationApiModule_GetTimeslotsFactory create(PickupLocationApiModule module,
      Provider<PickupLocationService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    return new PickupLocationApiModule_GetTimeslotsFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider, databaseProvider);
  }

  /**
   * Static form for callers holding every dependency directly, without going through providers.
   */
  public static PickupLocationServiceApi.getTimeslots getTimeslots(
      PickupLocationApiModule instance, PickupLocationService pickupLocationService,
      NetworkRequestManager networkRequestManager, IBannerManager bannerManager,
      LDDatabase database) {
    // A null from the module raises NullPointerException with this message rather than returning
    // null.
    return Preconditions.checkNotNull(instance.getTimeslots(pickupLocationService, networkRequestManager, bannerManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
