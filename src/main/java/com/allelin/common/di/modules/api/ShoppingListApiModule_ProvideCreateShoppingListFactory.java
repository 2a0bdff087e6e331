/*
 * Supplies the ShoppingListServiceApi.createShoppingList binding. get resolves a banner manager,
 * the ShoppingListService and a NetworkRequestManager from the stored providers. It passes them,
 * with the module instance, to the static provideCreateShoppingList, which calls
 * ShoppingListApiModule.provideCreateShoppingList and rejects a null result. Unlike the
 * add-products factory, no database is involved.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ShoppingListServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ShoppingListService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListApiModule_ProvideCreateShoppingListFactory implements Factory<ShoppingListServiceApi.createShoppingList> {
  private final ShoppingListApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ShoppingListService> shoppingListServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public ShoppingListApiModule_ProvideCreateShoppingListFactory(ShoppingListApiModule module, Provider<IBannerManager> bannerManagerProvider,
      Provider<ShoppingListService> shoppingListServiceProvider, Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.shoppingListServiceProvider = shoppingListServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public ShoppingListServiceApi.createShoppingList get() {
    // Every call resolves the three providers in argument order and builds a new lambda. The
    // lambda captures the resolved instances, so later changes to what the providers return do not
    // affect an already injected value.
    return provideCreateShoppingList(module, bannerManagerProvider.get(), shoppingListServiceProvider.get(), networkRequestManagerProvider.get());
  }

  public static ShoppingListApiModule_ProvideCreateShoppingListFactory create(ShoppingListApiModule module,
      Provider<IBannerManager> bannerManagerProvider, Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    // Construction only stores references; the providers are first queried when get is called.
    return new ShoppingListApiModule_ProvideCreateShoppingListFactory(module, bannerManagerProvider, shoppingListServiceProvider, networkRequestManagerProvider);
  }

  public static ShoppingListServiceApi.createShoppingList provideCreateShoppingList(ShoppingListApiModule instance, IBannerManager bannerManager,
      ShoppingListService shoppingListService, NetworkRequestManager networkRequestManager) {
    // A null lambda from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCreateShoppingList(bannerManager, shoppingListService, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
