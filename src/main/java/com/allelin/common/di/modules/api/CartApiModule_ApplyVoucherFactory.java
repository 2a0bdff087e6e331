/*
 * Supplies a CartServiceApi.applyVoucher through CartApiModule.applyVoucher. The module and
 * providers for CartService, IBannerManager and NetworkRequestManager are kept as given. On each
 * get() the three providers are resolved in that order and passed to the static applyVoucher,
 * which throws a NullPointerException when the module returns null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_ApplyVoucherFactory implements Factory<CartServiceApi.applyVoucher> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public CartApiModule_ApplyVoucherFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public CartServiceApi.applyVoucher get() {
    // Providers are resolved on every call, so each get() returns a separate lambda bound to the
    // instances resolved at that moment.
    return applyVoucher(
        module,
        serviceProvider.get(),
        bannerManagerProvider.get(),
        networkRequestManagerProvider.get());
  }

  /**
   * Same arguments as the constructor; it only stores them and calls no provider.
   */
  public static CartApiModule_ApplyVoucherFactory create(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new CartApiModule_ApplyVoucherFactory(
        module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider);
  }

  /**
   * Entry point for callers that already hold the dependencies; the voucher code itself is
   * supplied later, when the returned lambda is invoked.
   */
  public static CartServiceApi.applyVoucher applyVoucher(
      CartApiModule instance,
      CartService service,
      IBannerManager bannerManager,
      NetworkRequestManager networkRequestManager) {
    return Preconditions.checkNotNull(
        instance.applyVoucher(service, bannerManager, networkRequestManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
