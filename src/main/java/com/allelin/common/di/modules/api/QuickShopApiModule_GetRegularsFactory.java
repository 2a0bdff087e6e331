/*
 * Supplies QuickShopServiceApi.getRegulars values to Dagger by collecting a banner manager, a
 * QuickShopService, a NetworkRequestManager and a boxed page size from their providers. These are
 * handed to QuickShopApiModule.getRegulars. create wires the module and providers into a new
 * factory. get resolves every provider on each call and delegates to the static getRegulars, which
 * rejects a null result. No value is cached, so each get asks the module again.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickShopApiModule_GetRegularsFactory implements Factory<QuickShopServiceApi.getRegulars> {
  private final QuickShopApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<QuickShopService> quickShopServiceProvider;

  private final Provider<NetworkRequestManager> networkManagerProvider;

  /**
   * get unboxes this value with intValue, so a null Integer from the provider throws
   * NullPointerException before the module is called.
   */
  private final Provider<Integer> pageSizeProvider;

  public QuickShopApiModule_GetRegularsFactory(
      QuickShopApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<QuickShopService> quickShopServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider,
      Provider<Integer> pageSizeProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.quickShopServiceProvider = quickShopServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public QuickShopServiceApi.getRegulars get() {
    // Arguments are evaluated left to right, so the banner manager is requested first and the page
    // size last on every call.
    return getRegulars(module, bannerManagerProvider.get(), quickShopServiceProvider.get(), networkManagerProvider.get(), pageSizeProvider.get().intValue());
  }

  public static QuickShopApiModule_GetRegularsFactory create(
      QuickShopApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<QuickShopService> quickShopServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider,
      Provider<Integer> pageSizeProvider) {
    return new QuickShopApiModule_GetRegularsFactory(module, bannerManagerProvider, quickShopServiceProvider, networkManagerProvider, pageSizeProvider);
  }

  public static QuickShopServiceApi.getRegulars getRegulars(
      QuickShopApiModule instance,
      IBannerManager bannerManager,
      QuickShopService quickShopService,
      NetworkRequestManager manager,
      int pageSize) {
    // checkNotNull turns a null result from the module method into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.getRegulars(bannerManager, quickShopService, manager, pageSize), "Cannot return null from a non-@Nullable @Provides method");
  }
}
