/*
 * Supplies CartServiceApi.getAnynomousCart from CartApiModule.provideGetAnonymousCart, wiring in
 * the banner manager, cart service and network request manager in that order. The constructor and
 * create only keep the module and providers. Resolution happens in get(), once per call, and the
 * instances pass through the static provideGetAnonymousCart helper. That helper forwards to the
 * module and turns a null result into an immediate NullPointerException, so callers of get() never
 * receive null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_ProvideGetAnonymousCartFactory implements Factory<CartServiceApi.getAnynomousCart> {
  private final CartApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<CartService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public CartApiModule_ProvideGetAnonymousCartFactory(
      CartApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public CartServiceApi.getAnynomousCart get() {
    // Each call resolves all three providers and invokes the module again; this class caches
    // nothing, so any reuse of the result must come from outside it.
    return provideGetAnonymousCart(module, bannerManagerProvider.get(), serviceProvider.get(), networkRequestManagerProvider.get());
  }

  public static CartApiModule_ProvideGetAnonymousCartFactory create(CartApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new CartApiModule_ProvideGetAnonymousCartFactory(module, bannerManagerProvider, serviceProvider, networkRequestManagerProvider);
  }

  public static CartServiceApi.getAnynomousCart provideGetAnonymousCart(CartApiModule instance,
      IBannerManager bannerManager, CartService service,
      NetworkRequestManager networkRequestManager) {
    // The non-null check runs on every call, not once, since nothing is stored.
    return Preconditions.checkNotNull(instance.provideGetAnonymousCart(bannerManager, service, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
