/*
 * Supplies the ShoppingListServiceApi.addProductsToShoppingList binding. get resolves a banner
 * manager, the ShoppingListService, a NetworkRequestManager and an LDDatabase from their
 * providers. It hands them to ShoppingListApiModule.provideAddProductToShoppingList, which returns
 * a lambda that calls the service and stores each response through the database's shopping list
 * manager. The static method checks that the module does not return null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ShoppingListServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ShoppingListService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListApiModule_ProvideAddProductToShoppingListFactory implements Factory<ShoppingListServiceApi.addProductsToShoppingList> {
  private final ShoppingListApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ShoppingListService> shoppingListServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * Needed because the returned lambda writes each response through the database's shopping list
   * manager.
   */
  private final Provider<LDDatabase> dbProvider;

  public ShoppingListApiModule_ProvideAddProductToShoppingListFactory(
      ShoppingListApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> dbProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.shoppingListServiceProvider = shoppingListServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ShoppingListServiceApi.addProductsToShoppingList get() {
    // Providers are resolved in argument order on each call, and the module is asked for a new
    // lambda every time. The lambda captures these instances, so the database and managers it
    // later uses are the ones resolved here.
    return provideAddProductToShoppingList(module, bannerManagerProvider.get(), shoppingListServiceProvider.get(), networkRequestManagerProvider.get(), dbProvider.get());
  }

  public static ShoppingListApiModule_ProvideAddProductToShoppingListFactory create(
      ShoppingListApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> dbProvider) {
    // Only stores the module and providers; no provider is queried until get runs.
    return new ShoppingListApiModule_ProvideAddProductToShoppingListFactory(module, bannerManagerProvider, shoppingListServiceProvider, networkRequestManagerProvider, dbProvider);
  }

  public static ShoppingListServiceApi.addProductsToShoppingList provideAddProductToShoppingList(
      ShoppingListApiModule instance,
      IBannerManager bannerManager,
      ShoppingListService shoppingListService,
      NetworkRequestManager networkRequestManager,
      LDDatabase db) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // injected code always receives a lambda.
    return Preconditions.checkNotNull(instance.provideAddProductToShoppingList(bannerManager, shoppingListService, networkRequestManager, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
