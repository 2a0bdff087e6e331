/*
 * Wraps CustomerApiModule.getCards as a Dagger Factory so components can request the cards
 * wrapper. It keeps the module and three providers. Each get() resolves those providers and passes
 * them through the static helper to the module method, and a null result is rejected there. The
 * factory keeps no state beyond its constructor arguments, so each get() returns whatever the
 * module builds on that call.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_GetCardsFactory
    implements Factory<CustomerServiceApi.getCards> {
  private final CustomerApiModule module;
  private final Provider<CustomerService> serviceProvider;
  private final Provider<NetworkRequestManager> networkRequestManagerProvider;
  /**
   * Held as a provider, so the banner manager is fetched only when get() runs, not when the
   * factory is built.
   */
  private final Provider<IBannerManager> bannerManagerProvider;
  public CustomerApiModule_GetCardsFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.getCards get() {
    // The order of the resolved values must match the parameters of module.getCards.
    return getCards(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_GetCardsFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    // Simply forwards to the constructor.
    return new CustomerApiModule_GetCardsFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.getCards getCards(CustomerApiModule module,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // checkNotNull guarantees a non-null wrapper and throws NullPointerException with this message
    // otherwise.
    return Preconditions.checkNotNull(module.getCards(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
