/*
 * Supplies QuickShopServiceApi.getAisleProducts by calling the instance method getAisleProducts on
 * a held QuickShopApiModule with a provider-resolved banner manager, service and network manager.
 * Every get() resolves those three again and returns whatever lambda the module builds.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickShopApiModule_GetAisleProductsFactory implements Factory<QuickShopServiceApi.getAisleProducts> {
  /**
   * Kept because QuickShopApiModule is a class with instance provider methods, unlike the
   * interface modules with static methods.
   */
  private final QuickShopApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<QuickShopService> quickShopServiceProvider;

  private final Provider<NetworkRequestManager> networkManagerProvider;

  public QuickShopApiModule_GetAisleProductsFactory(QuickShopApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<QuickShopService> quickShopServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.quickShopServiceProvider = quickShopServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public QuickShopServiceApi.getAisleProducts get() {
    // The three dependencies are resolved from their providers at the moment of the call.
    return getAisleProducts(module, bannerManagerProvider.get(), quickShopServiceProvider.get(), networkManagerProvider.get());
  }

  public static QuickShopApiModule_GetAisleProductsFactory create(QuickShopApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<QuickShopService> quickShopServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    // Builds the factory from a module and three providers without resolving anything.
    return new QuickShopApiModule_GetAisleProductsFactory(module, bannerManagerProvider, quickShopServiceProvider, networkManagerProvider);
  }

  public static QuickShopServiceApi.getAisleProducts getAisleProducts(QuickShopApiModule module,
      IBannerManager bannerManager, QuickShopService quickShopService,
      NetworkRequestManager networkManager) {
    // Null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.getAisleProducts(bannerManager, quickShopService, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
