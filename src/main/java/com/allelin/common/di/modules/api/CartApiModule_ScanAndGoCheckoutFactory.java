/*
 * Produces CartServiceApi.scanAndGoCheckout by handing a CartService, banner manager, request
 * manager and a syncCart function to CartApiModule.scanAndGoCheckout. Unlike the revert factory,
 * it takes no database or product lookup. It does take another cart API function, syncCart, so
 * resolving this value also resolves whatever syncCart's provider supplies. Each get() repeats the
 * lookups and the module call.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_ScanAndGoCheckoutFactory
    implements Factory<CartServiceApi.scanAndGoCheckout> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> requestManagerProvider;

  /**
   * Provider of the cart-sync function that the checkout function receives; it is resolved on
   * every get(), not at construction.
   */
  private final Provider<CartServiceApi.syncCart> syncProvider;

  public CartApiModule_ScanAndGoCheckoutFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<CartServiceApi.syncCart> syncProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public CartServiceApi.scanAndGoCheckout get() {
    // The argument order (service, banner manager, request manager, sync) must match
    // scanAndGoCheckout's parameters.
    return scanAndGoCheckout(
        module,
        serviceProvider.get(),
        bannerManagerProvider.get(),
        requestManagerProvider.get(),
        syncProvider.get());
  }

  public static CartApiModule_ScanAndGoCheckoutFactory create(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<CartServiceApi.syncCart> syncProvider) {
    return new CartApiModule_ScanAndGoCheckoutFactory(
        module, serviceProvider, bannerManagerProvider, requestManagerProvider, syncProvider);
  }

  public static CartServiceApi.scanAndGoCheckout scanAndGoCheckout(
      CartApiModule instance,
      CartService service,
      IBannerManager bannerManager,
      NetworkRequestManager requestManager,
      CartServiceApi.syncCart sync) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.scanAndGoCheckout(service, bannerManager, requestManager, sync),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
