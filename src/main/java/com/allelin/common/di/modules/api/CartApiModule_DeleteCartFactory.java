/*
 * Supplies a CartServiceApi.deleteCart via CartApiModule.deleteCart. It holds the module plus
 * providers for CartService, IBannerManager, NetworkRequestManager and LDDatabase, the last being
 * the database whose cart manager the module's lambda clears after a delete response. get()
 * resolves the four providers in that order on each call and hands them to the static deleteCart,
 * which converts a null from the module into a NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_DeleteCartFactory implements Factory<CartServiceApi.deleteCart> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * Supplies the LDDatabase whose cart manager the deleteCart lambda clears on each server
   * response.
   */
  private final Provider<LDDatabase> databaseProvider;

  public CartApiModule_DeleteCartFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CartServiceApi.deleteCart get() {
    // Resolves all four providers on every call, so the lambda returned captures the database and
    // managers current at that moment.
    return deleteCart(
        module,
        serviceProvider.get(),
        bannerManagerProvider.get(),
        networkRequestManagerProvider.get(),
        databaseProvider.get());
  }

  /**
   * Only stores the module and providers; none is resolved before get().
   */
  public static CartApiModule_DeleteCartFactory create(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    return new CartApiModule_DeleteCartFactory(
        module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider, databaseProvider);
  }

  /**
   * Usable with dependencies already in hand; the returned lambda clears the cart of exactly this
   * database instance.
   */
  public static CartServiceApi.deleteCart deleteCart(
      CartApiModule instance,
      CartService service,
      IBannerManager bannerManager,
      NetworkRequestManager networkRequestManager,
      LDDatabase database) {
    return Preconditions.checkNotNull(
        instance.deleteCart(service, bannerManager, networkRequestManager, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
