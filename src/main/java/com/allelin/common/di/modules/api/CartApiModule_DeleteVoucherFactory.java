/*
 * Supplies the CartServiceApi.deleteVoucher object to Dagger by wiring three dependencies into
 * CartApiModule.deleteVoucher. The constructor only stores the module and the providers, so no
 * dependency is resolved until get() runs. get() pulls the service, banner manager and network
 * request manager from their providers and hands them to the static deleteVoucher helper. That
 * helper calls the module and refuses a null result, so a null binding fails at injection time
 * instead of later.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_DeleteVoucherFactory implements Factory<CartServiceApi.deleteVoucher> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public CartApiModule_DeleteVoucherFactory(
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
  public CartServiceApi.deleteVoucher get() {
    // Arguments are resolved left to right on every call and nothing is cached here, so each get()
    // asks the module for its result again.
    return deleteVoucher(module, serviceProvider.get(), bannerManagerProvider.get(), networkRequestManagerProvider.get());
  }

  public static CartApiModule_DeleteVoucherFactory create(CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new CartApiModule_DeleteVoucherFactory(module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider);
  }

  public static CartServiceApi.deleteVoucher deleteVoucher(CartApiModule instance,
      CartService service, IBannerManager bannerManager,
      NetworkRequestManager networkRequestManager) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.deleteVoucher(service, bannerManager, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
