/*
 * Builds CartSyncManager objects for Dagger from twelve dependencies. The class holds one Provider
 * per CartSyncManager constructor argument. Each get() call asks every provider for a value and
 * passes them, in constructor order, to newInstance, which calls the constructor. The static
 * create method is an alternative to calling the constructor directly, and newInstance lets
 * callers build a manager from values they already hold, with no providers involved.
 */
package com.allelin.common.db;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can request a CartSyncManager through get(). Nothing
 * is cached in this class: each get() constructs a new manager. Whether the dependencies are
 * shared between managers depends only on how each provider is scoped.
 */
public final class CartSyncManager_Factory implements Factory<CartSyncManager> {
  /**
   * The twelve provider fields follow the constructor parameter order. A dependency added, removed
   * or reordered must be changed to match in the fields, the constructor, get(), create() and
   * newInstance().
   */
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<CartServiceApi.getCart> getCartProvider;

  private final Provider<CartServiceApi.syncCart> syncCartProvider;

  private final Provider<CartServiceApi.cartHeartbeat> heartbeatProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider;

  private final Provider<CustomerServiceApi.getOrders> getOrdersProvider;

  private final Provider<ProductServiceApi.getProductByUPC> scanProductProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  /**
   * Only stores the providers and never calls them here, so no dependency is resolved until get()
   * runs.
   */
  public CartSyncManager_Factory(
      Provider<LDDatabase> databaseProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<CartServiceApi.syncCart> syncCartProvider,
      Provider<CartServiceApi.cartHeartbeat> heartbeatProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<CustomerServiceApi.getOrders> getOrdersProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.getCartProvider = getCartProvider;
    this.syncCartProvider = syncCartProvider;
    this.heartbeatProvider = heartbeatProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.getCustomerDetailsProvider = getCustomerDetailsProvider;
    this.getOrdersProvider = getOrdersProvider;
    this.scanProductProvider = scanProductProvider;
    this.preferencesProvider = preferencesProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
  }

  @Override
  public CartSyncManager get() {
    // Calls each provider once per get(), in argument order. The values are passed by position, so
    // this list must keep the same order as the newInstance parameters.
    return newInstance(
        databaseProvider.get(),
        getCartProvider.get(),
        syncCartProvider.get(),
        heartbeatProvider.get(),
        sessionManagerProvider.get(),
        getCustomerDetailsProvider.get(),
        getOrdersProvider.get(),
        scanProductProvider.get(),
        preferencesProvider.get(),
        appModeManagerProvider.get(),
        appInfoRepositoryProvider.get(),
        onlineCartRepositoryProvider.get());
  }

  /**
   * Same result as the constructor. It exists so callers can build the factory through a static
   * method with the same twelve providers.
   */
  public static CartSyncManager_Factory create(
      Provider<LDDatabase> databaseProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<CartServiceApi.syncCart> syncCartProvider,
      Provider<CartServiceApi.cartHeartbeat> heartbeatProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<CustomerServiceApi.getOrders> getOrdersProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    return new CartSyncManager_Factory(
        databaseProvider,
        getCartProvider,
        syncCartProvider,
        heartbeatProvider,
        sessionManagerProvider,
        getCustomerDetailsProvider,
        getOrdersProvider,
        scanProductProvider,
        preferencesProvider,
        appModeManagerProvider,
        appInfoRepositoryProvider,
        onlineCartRepositoryProvider);
  }

  /**
   * Skips the providers and builds a manager straight from resolved values. Useful where every
   * dependency is already at hand, such as in tests.
   */
  public static CartSyncManager newInstance(LDDatabase database, CartServiceApi.getCart getCart,
      CartServiceApi.syncCart syncCart, CartServiceApi.cartHeartbeat heartbeat,
      SessionManager sessionManager, CustomerServiceApi.getCustomerDetails getCustomerDetails,
      CustomerServiceApi.getOrders getOrders, ProductServiceApi.getProductByUPC scanProduct,
      LDRxPreferences preferences, AppModeManager appModeManager,
      AppInfoRepository appInfoRepository, IOnlineCartRepository onlineCartRepository) {
    // Arguments follow CartSyncManager's constructor order. This is the only place in the class
    // where a manager is actually instantiated.
    return new CartSyncManager(database, getCart, syncCart, heartbeat, sessionManager,
        getCustomerDetails, getOrders, scanProduct, preferences, appModeManager, appInfoRepository,
        onlineCartRepository);
  }
}
