/*
 * Supplies QuickShopServiceApi.getAisles by calling getAisles on a held QuickShopApiModule with a
 * provider-resolved banner manager, service and network manager. Every get() resolves those three
 * again and returns the lambda the module builds.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickShopApiModule_GetAislesFactory implements Factory<QuickShopServiceApi.getAisles> {
  /**
   * The module instance is needed because getAisles is an instance method of QuickShopApiModule.
   */
  private final QuickShopApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<QuickShopService> quickShopServiceProvider;

  private final Provider<NetworkRequestManager> networkManagerProvider;

  public QuickShopApiModule_GetAislesFactory(QuickShopApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<QuickShopService> quickShopServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.quickShopServiceProvider = quickShopServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public QuickShopServiceApi.getAisles get() {
    // The dependencies are fetched from their providers on each call, in the module method's
    // parameter order.
    return getAisles(module, bannerManagerProvider.get(), quickShopServiceProvider.get(), networkManagerProvider.get());
  }

  public static QuickShopApiModule_GetAislesFactory create(QuickShopApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<QuickShopService> quickShopServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    // Builds the factory from a module and three providers; no dependency is resolved until get().
    return new QuickShopApiModule_GetAislesFactory(module, bannerManagerProvider, quickShopServiceProvider, networkManagerProvider);
  }

  public static QuickShopServiceApi.getAisles getAisles(QuickShopApiModule module, IBannerManager bannerManager,
      QuickShopService quickShopService, NetworkRequestManager networkManager) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.getAisles(bannerManager, quickShopService, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
