/*
 * Supplies QuickShopServiceApi.getProductsForPastOrder values to Dagger. get fetches a
 * QuickShopService, a NetworkRequestManager and an IBannerManager from the stored providers and
 * passes them, with the module instance, to the static getProductsForPastOrder. That method calls
 * QuickShopApiModule.getProductsForPastOrder and refuses a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickShopApiModule_GetProductsForPastOrderFactory implements Factory<QuickShopServiceApi.getProductsForPastOrder> {
  private final QuickShopApiModule module;

  private final Provider<QuickShopService> serviceProvider;

  private final Provider<NetworkRequestManager> requestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public QuickShopApiModule_GetProductsForPastOrderFactory(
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
  public QuickShopServiceApi.getProductsForPastOrder get() {
    // Providers are queried in argument order on every call, and the module builds a new value
    // each time because this factory stores none.
    return getProductsForPastOrder(module, serviceProvider.get(), requestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static QuickShopApiModule_GetProductsForPastOrderFactory create(
      QuickShopApiModule module,
      Provider<QuickShopService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new QuickShopApiModule_GetProductsForPastOrderFactory(module, serviceProvider, requestManagerProvider, bannerManagerProvider);
  }

  /**
   * Static, so code that already holds the concrete arguments can get the value without building a
   * factory or providers.
   */
  public static QuickShopServiceApi.getProductsForPastOrder getProductsForPastOrder(
      QuickShopApiModule instance,
      QuickShopService service,
      NetworkRequestManager requestManager,
      IBannerManager bannerManager) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getProductsForPastOrder(service, requestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
