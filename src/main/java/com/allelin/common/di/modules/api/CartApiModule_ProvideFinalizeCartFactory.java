/*
 * Produces CartServiceApi.finalizeCart for Dagger from CartApiModule.provideFinalizeCart, using
 * the cart service, network request manager and banner manager. Unlike several sibling factories,
 * its parameters put the network request manager before the banner manager, matching the module
 * method's own order. The constructor, create, get and the static helper all keep that same order.
 * get() resolves the three providers and passes the instances through the static helper, which
 * fails on a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_ProvideFinalizeCartFactory implements Factory<CartServiceApi.finalizeCart> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public CartApiModule_ProvideFinalizeCartFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CartServiceApi.finalizeCart get() {
    // Argument order here must track provideFinalizeCart's signature; since the two managers have
    // different types, a swap would fail to compile rather than silently misbind.
    return provideFinalizeCart(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CartApiModule_ProvideFinalizeCartFactory create(CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new CartApiModule_ProvideFinalizeCartFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CartServiceApi.finalizeCart provideFinalizeCart(CartApiModule instance,
      CartService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFinalizeCart(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
