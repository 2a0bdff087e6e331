/*
 * Supplies QuickShopServiceApi.getPastOrders values to Dagger. get takes a QuickShopService, a
 * NetworkRequestManager and an IBannerManager from the stored providers and passes them, with the
 * module instance, to the static getPastOrders. That method calls QuickShopApiModule.getPastOrders
 * and refuses a null result. The parameter order here puts the service first, while the
 * occasionals and regulars factories take the banner manager first.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickShopApiModule_GetPastOrdersFactory implements Factory<QuickShopServiceApi.getPastOrders> {
  private final QuickShopApiModule module;

  private final Provider<QuickShopService> serviceProvider;

  private final Provider<NetworkRequestManager> requestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public QuickShopApiModule_GetPastOrdersFactory(
      QuickShopApiModule module,
      Provider<QuickShopService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public QuickShopServiceApi.getPastOrders get() {
    // Each call resolves all three providers afresh in this order and asks the module for a new
    // value. No result is kept in this factory.
    return getPastOrders(module, serviceProvider.get(), requestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static QuickShopApiModule_GetPastOrdersFactory create(
      QuickShopApiModule module,
      Provider<QuickShopService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new QuickShopApiModule_GetPastOrdersFactory(module, serviceProvider, requestManagerProvider, bannerManagerProvider);
  }

  public static QuickShopServiceApi.getPastOrders getPastOrders(
      QuickShopApiModule instance,
      QuickShopService service,
      NetworkRequestManager requestManager,
      IBannerManager bannerManager) {
    // A null return from the module method raises NullPointerException carrying this message
    // instead of being handed to the caller.
    return Preconditions.checkNotNull(instance.getPastOrders(service, requestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
