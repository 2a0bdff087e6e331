/*
 * Dagger factory for the ShoppingListServiceApi.removeProductFromShoppingList binding, which also
 * needs the local LDDatabase. The constructor and create() only hold the module and four
 * providers. get() resolves the banner manager, shopping-list service, network request manager and
 * database, in that order. It hands them to the static provideRemoveProductFromShoppingList, the
 * one place the module is called, which turns a null return into a NullPointerException.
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

public final class ShoppingListApiModule_ProvideRemoveProductFromShoppingListFactory implements Factory<ShoppingListServiceApi.removeProductFromShoppingList> {
  private final ShoppingListApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ShoppingListService> shoppingListServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * This provider is passed last to the module method. Its value is taken only when get() runs,
   * not at construction.
   */
  private final Provider<LDDatabase> databaseProvider;

  public ShoppingListApiModule_ProvideRemoveProductFromShoppingListFactory(
      ShoppingListApiModule module, Provider<IBannerManager> bannerManagerProvider,
      Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.shoppingListServiceProvider = shoppingListServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ShoppingListServiceApi.removeProductFromShoppingList get() {
    // The module method is invoked again on every call, and this factory memoises nothing.
    return provideRemoveProductFromShoppingList(module, bannerManagerProvider.get(), shoppingListServiceProvider.get(), networkRequestManagerProvider.get(), databaseProvider.get());
  }

  public static ShoppingListApiModule_ProvideRemoveProductFromShoppingListFactory create(
      ShoppingListApiModule module, Provider<IBannerManager> bannerManagerProvider,
      Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    return new ShoppingListApiModule_ProvideRemoveProductFromShoppingListFactory(module, bannerManagerProvider, shoppingListServiceProvider, networkRequestManagerProvider, databaseProvider);
  }

  /**
   * This method is static, so a caller that already has the resolved dependencies can use it
   * without a factory instance. The argument order matches the module method's parameters.
   */
  public static ShoppingListServiceApi.removeProductFromShoppingList provideRemoveProductFromShoppingList(
      ShoppingListApiModule instance, IBannerManager bannerManager,
      ShoppingListService shoppingListService, NetworkRequestManager networkRequestManager,
      LDDatabase database) {
    return Preconditions.checkNotNull(instance.provideRemoveProductFromShoppingList(bannerManager, shoppingListService, networkRequestManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
