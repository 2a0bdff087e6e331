/*
 * Dagger factory that builds the ShoppingListServiceApi.getShoppingLists binding. The constructor
 * and create() only store the module and three providers, so no dependency is resolved until get()
 * runs. Each get() then takes the banner manager, shopping-list service and network request
 * manager from their providers, in that order. It passes them with the module to the static
 * provideGetShoppingLists, which delegates to the module and rejects a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ShoppingListServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ShoppingListService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListApiModule_ProvideGetShoppingListsFactory implements Factory<ShoppingListServiceApi.getShoppingLists> {
  private final ShoppingListApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ShoppingListService> shoppingListServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public ShoppingListApiModule_ProvideGetShoppingListsFactory(ShoppingListApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.shoppingListServiceProvider = shoppingListServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public ShoppingListServiceApi.getShoppingLists get() {
    // The providers are read on every call and nothing is cached here. Whether the same instances
    // come back depends on how the upstream bindings are scoped.
    return provideGetShoppingLists(module, bannerManagerProvider.get(), shoppingListServiceProvider.get(), networkRequestManagerProvider.get());
  }

  public static ShoppingListApiModule_ProvideGetShoppingListsFactory create(
      ShoppingListApiModule module, Provider<IBannerManager> bannerManagerProvider,
      Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new ShoppingListApiModule_ProvideGetShoppingListsFactory(module, bannerManagerProvider, shoppingListServiceProvider, networkRequestManagerProvider);
  }

  public static ShoppingListServiceApi.getShoppingLists provideGetShoppingLists(ShoppingListApiModule instance,
      IBannerManager bannerManager, ShoppingListService shoppingListService,
      NetworkRequestManager networkRequestManager) {
    // The binding is not marked @Nullable, so Preconditions.checkNotNull throws a
    // NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideGetShoppingLists(bannerManager, shoppingListService, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
