/*
 * Dagger factory that builds ShoppingListManager from seven providers, one for each constructor
 * argument. create stores the providers. Each call to get() pulls one value from every provider
 * and passes them to newInstance, which calls the constructor directly.
 */
package com.allelin.common.db;

import com.allelin.common.api.ShoppingListServiceApi;
import com.allelin.common.api.managers.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new manager; whether one instance is shared is decided by the
 * component that uses this factory, not by this class.
 */
public final class ShoppingListManager_Factory implements Factory<ShoppingListManager> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get() runs.
   */
  private final Provider<ShoppingListServiceApi.getShoppingLists> getShoppingListsProvider;

  private final Provider<ShoppingListServiceApi.createShoppingList> createShoppingListProvider;

  private final Provider<ShoppingListServiceApi.getShoppingListDetails> getShoppingListDetailsProvider;

  private final Provider<ShoppingListServiceApi.removeProductFromShoppingList> removeProductFromShoppingListProvider;

  private final Provider<ShoppingListServiceApi.addProductsToShoppingList> addProductsToShoppingListProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ShoppingListManager_Factory(
      Provider<ShoppingListServiceApi.getShoppingLists> getShoppingListsProvider,
      Provider<ShoppingListServiceApi.createShoppingList> createShoppingListProvider,
      Provider<ShoppingListServiceApi.getShoppingListDetails> getShoppingListDetailsProvider,
      Provider<ShoppingListServiceApi.removeProductFromShoppingList> removeProductFromShoppingListProvider,
      Provider<ShoppingListServiceApi.addProductsToShoppingList> addProductsToShoppingListProvider,
      Provider<LDDatabase> databaseProvider, Provider<SessionManager> sessionManagerProvider) {
    this.getShoppingListsProvider = getShoppingListsProvider;
    this.createShoppingListProvider = createShoppingListProvider;
    this.getShoppingListDetailsProvider = getShoppingListDetailsProvider;
    this.removeProductFromShoppingListProvider = removeProductFromShoppingListProvider;
    this.addProductsToShoppingListProvider = addProductsToShoppingListProvider;
    this.databaseProvider = databaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ShoppingListManager get() {
    // Arguments follow the constructor's parameter order; since each parameter has a distinct
    // type, a mismatched order fails to compile rather than misbinding.
    return newInstance(getShoppingListsProvider.get(), createShoppingListProvider.get(), getShoppingListDetailsProvider.get(), removeProductFromShoppingListProvider.get(), addProductsToShoppingListProvider.get(), databaseProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static ShoppingListManager_Factory create(
      Provider<ShoppingListServiceApi.getShoppingLists> getShoppingListsProvider,
      Provider<ShoppingListServiceApi.createShoppingList> createShoppingListProvider,
      Provider<ShoppingListServiceApi.getShoppingListDetails> getShoppingListDetailsProvider,
      Provider<ShoppingListServiceApi.removeProductFromShoppingList> removeProductFromShoppingListProvider,
      Provider<ShoppingListServiceApi.addProductsToShoppingList> addProductsToShoppingListProvider,
      Provider<LDDatabase> databaseProvider, Provider<SessionManager> sessionManagerProvider) {
    return new ShoppingListManager_Factory(getShoppingListsProvider, createShoppingListProvider, getShoppingListDetailsProvider, removeProductFromShoppingListProvider, addProductsToShoppingListProvider, databaseProvider, sessionManagerProvider);
  }

  /**
   * Builds the manager from values that are already resolved, without going through any provider.
   */
  public static ShoppingListManager newInstance(
      ShoppingListServiceApi.getShoppingLists getShoppingLists,
      ShoppingListServiceApi.createShoppingList createShoppingList,
      ShoppingListServiceApi.getShoppingListDetails getShoppingListDetails,
      ShoppingListServiceApi.removeProductFromShoppingList removeProductFromShoppingList,
      ShoppingListServiceApi.addProductsToShoppingList addProductsToShoppingList,
      LDDatabase database, SessionManager sessionManager) {
    return new ShoppingListManager(getShoppingLists, createShoppingList, getShoppingListDetails, removeProductFromShoppingList, addProductsToShoppingList, database, sessionManager);
  }
}
