/*
 * Builds the CartServiceApi.cartHeartbeat binding for Dagger from
 * CartApiModule.provideCartHeartbeat. Providers for the cart service, banner manager and network
 * request manager stay unresolved until get(), which fetches one instance from each and passes
 * them through the static provideCartHeartbeat helper. Code that already holds the three instances
 * can call that helper directly to get the module's result without providers. The helper rejects a
 * null return.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_ProvideCartHeartbeatFactory implements Factory<CartServiceApi.cartHeartbeat> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public CartApiModule_ProvideCartHeartbeatFactory(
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
  public CartServiceApi.cartHeartbeat get() {
    // No instance is stored, so repeated get() calls reach the module method again; whether the
    // dependencies are shared depends on how their own providers are scoped.
    return provideCartHeartbeat(module, serviceProvider.get(), bannerManagerProvider.get(), networkRequestManagerProvider.get());
  }

  public static CartApiModule_ProvideCartHeartbeatFactory create(CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new CartApiModule_ProvideCartHeartbeatFactory(module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider);
  }

  public static CartServiceApi.cartHeartbeat provideCartHeartbeat(CartApiModule instance,
      CartService service, IBannerManager bannerManager,
      NetworkRequestManager networkRequestManager) {
    // A null from the module becomes a NullPointerException here, naming the non-@Nullable
    // @Provides contract.
    return Preconditions.checkNotNull(instance.provideCartHeartbeat(service, bannerManager, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
