/*
 * Supplies a CartServiceApi.addComments by delegating to CartApiModule.addComments. The factory
 * stores the module and providers for CartService, IBannerManager and NetworkRequestManager. get()
 * resolves the three in that order on every call, and the static addComments forwards them to the
 * module, throwing a NullPointerException if it returns null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_AddCommentsFactory implements Factory<CartServiceApi.addComments> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public CartApiModule_AddCommentsFactory(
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
  public CartServiceApi.addComments get() {
    // No result is cached, so each get() obtains a new lambda from the module that captures
    // whatever the providers return at that moment.
    return addComments(
        module,
        serviceProvider.get(),
        bannerManagerProvider.get(),
        networkRequestManagerProvider.get());
  }

  /**
   * Builds the factory without touching the providers; nothing is resolved before get().
   */
  public static CartApiModule_AddCommentsFactory create(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new CartApiModule_AddCommentsFactory(
        module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider);
  }

  /**
   * Can be called directly with resolved values; the lambda the module returns captures these
   * exact instances.
   */
  public static CartServiceApi.addComments addComments(
      CartApiModule instance,
      CartService service,
      IBannerManager bannerManager,
      NetworkRequestManager networkRequestManager) {
    return Preconditions.checkNotNull(
        instance.addComments(service, bannerManager, networkRequestManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
