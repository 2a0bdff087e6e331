/*
 * Supplies the ShoppingListServiceApi.getShoppingListDetails binding. get resolves a banner
 * manager, the ShoppingListService and a NetworkRequestManager from the stored providers. It
 * passes them, with the module instance, to the static provideGetShoppingListDetails, which calls
 * ShoppingListApiModule.provideGetShoppingListDetails and rejects a null result. The returned
 * lambda takes a shopping list id.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ShoppingListServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ShoppingListService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListApiModule_ProvideGetShoppingListDetailsFactory implements Factory<ShoppingListServiceApi.getShoppingListDetails> {
  private final ShoppingListApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ShoppingListService> shoppingListServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public ShoppingListApiModule_ProvideGetShoppingListDetailsFactory(ShoppingListApiModule module, Provider<IBannerManager> bannerManagerProvider,
      Provider<ShoppingListService> shoppingListServiceProvider, Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.shoppingListServiceProvider = shoppingListServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public ShoppingListServiceApi.getShoppingListDetails get() {
    // The providers are queried in argument order on each call, and the module builds a new lambda
    // each time. The captured instances stay fixed for that lambda's lifetime, while the banner
    // itself is read only when the lambda runs.
    return provideGetShoppingListDetails(module, bannerManagerProvider.get(), shoppingListServiceProvider.get(), networkRequestManagerProvider.get());
  }

  public static ShoppingListApiModule_ProvideGetShoppingListDetailsFactory create(ShoppingListApiModule module,
      Provider<IBannerManager> bannerManagerProvider, Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    // Stores references only, with no provider queried until get runs.
    return new ShoppingListApiModule_ProvideGetShoppingListDetailsFactory(module, bannerManagerProvider, shoppingListServiceProvider, networkRequestManagerProvider);
  }

  public static ShoppingListServiceApi.getShoppingListDetails provideGetShoppingListDetails(ShoppingListApiModule instance,
      IBannerManager bannerManager, ShoppingListService shoppingListService,
      NetworkRequestManager networkRequestManager) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideGetShoppingListDetails(bannerManager, shoppingListService, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
