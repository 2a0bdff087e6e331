/*
 * Provides CartServiceApi.getBannerCartById from CartApiModule.provideGetBannerCartById, which
 * needs only the cart service and network request manager and no banner manager. get() resolves
 * both providers per call and hands them to the static helper, which calls the module and rejects
 * null. create mirrors the constructor, so either can build the factory.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_ProvideGetBannerCartByIdFactory implements Factory<CartServiceApi.getBannerCartById> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public CartApiModule_ProvideGetBannerCartByIdFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public CartServiceApi.getBannerCartById get() {
    // Service first, network manager second, matching the module method; both are fetched fresh
    // from their providers each time.
    return provideGetBannerCartById(module, serviceProvider.get(), networkRequestManagerProvider.get());
  }

  public static CartApiModule_ProvideGetBannerCartByIdFactory create(CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new CartApiModule_ProvideGetBannerCartByIdFactory(module, serviceProvider, networkRequestManagerProvider);
  }

  public static CartServiceApi.getBannerCartById provideGetBannerCartById(CartApiModule instance,
      CartService service, NetworkRequestManager networkRequestManager) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGetBannerCartById(service, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
