/*
 * Supplies CartServiceApi.getCartStarter via CartApiModule.provideGetCartStarter, feeding it the
 * banner manager, cart service and network request manager. Its fields are named
 * cartServiceProvider and networkManagerProvider rather than the serviceProvider and
 * networkRequestManagerProvider names of neighbouring factories, but they carry the same types.
 * Construction stores the providers only. get() resolves them per call and routes the instances
 * through the static helper, which rejects null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_ProvideGetCartStarterFactory implements Factory<CartServiceApi.getCartStarter> {
  private final CartApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<CartService> cartServiceProvider;

  private final Provider<NetworkRequestManager> networkManagerProvider;

  public CartApiModule_ProvideGetCartStarterFactory(
      CartApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartService> cartServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CartServiceApi.getCartStarter get() {
    // The banner manager comes first here, then the cart service, then the network manager, in
    // line with the module method's parameters.
    return provideGetCartStarter(module, bannerManagerProvider.get(), cartServiceProvider.get(), networkManagerProvider.get());
  }

  public static CartApiModule_ProvideGetCartStarterFactory create(CartApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartService> cartServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    return new CartApiModule_ProvideGetCartStarterFactory(module, bannerManagerProvider, cartServiceProvider, networkManagerProvider);
  }

  public static CartServiceApi.getCartStarter provideGetCartStarter(CartApiModule instance,
      IBannerManager bannerManager, CartService cartService,
      NetworkRequestManager networkManager) {
    // A null from the module stops here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideGetCartStarter(bannerManager, cartService, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
