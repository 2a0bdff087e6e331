/*
 * Supplies QuickShopServiceApi.getOccasionals values to Dagger by collecting a banner manager, a
 * QuickShopService, a NetworkRequestManager and a boxed page size from their providers. It hands
 * them to QuickShopApiModule.getOccasionals. create builds the factory from the module instance
 * and the four providers. get resolves every provider on each call and delegates to the static
 * getOccasionals, which rejects a null result. The factory keeps no value between calls, so each
 * get asks the module again.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickShopApiModule_GetOccasionalsFactory implements Factory<QuickShopServiceApi.getOccasionals> {
  private final QuickShopApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<QuickShopService> quickShopServiceProvider;

  private final Provider<NetworkRequestManager> networkManagerProvider;

  /**
   * The page size arrives boxed, and get unboxes it with intValue, so a null from this provider
   * throws NullPointerException before the module method runs.
   */
  private final Provider<Integer> pageSizeProvider;

  public QuickShopApiModule_GetOccasionalsFactory(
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
  public QuickShopServiceApi.getOccasionals get() {
    // Arguments are evaluated left to right, so the providers are queried in this order on every
    // call. Nothing is cached here, so two calls invoke the module method twice.
    return getOccasionals(module, bannerManagerProvider.get(), quickShopServiceProvider.get(), networkManagerProvider.get(), pageSizeProvider.get().intValue());
  }

  public static QuickShopApiModule_GetOccasionalsFactory create(
      QuickShopApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<QuickShopService> quickShopServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider,
      Provider<Integer> pageSizeProvider) {
    return new QuickShopApiModule_GetOccasionalsFactory(module, bannerManagerProvider, quickShopServiceProvider, networkManagerProvider, pageSizeProvider);
  }

  public static QuickShopServiceApi.getOccasionals getOccasionals(
      QuickShopApiModule instance,
      IBannerManager bannerManager,
      QuickShopService quickShopService,
      NetworkRequestManager manager,
      int pageSize) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so a null binding never reaches injected code.
    return Preconditions.checkNotNull(instance.getOccasionals(bannerManager, quickShopService, manager, pageSize), "Cannot return null from a non-@Nullable @Provides method");
  }
}
