/*
 * Supplies ShopAndScanScannerViewModel objects for Dagger from four providers: product lookup by
 * UPC, the database, the connectivity stream and the cart sync manager. get() draws each and
 * builds a new view model per call, create wraps providers in a factory, and newInstance builds
 * from ready values.
 */
package com.allelin.cnc.viewmodel;

import android.net.NetworkInfo;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ShopAndScanScannerViewModel_Factory
    implements Factory<ShopAndScanScannerViewModel> {
  private final Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<Observable<NetworkInfo.State>> networkConnectivityProvider;

  private final Provider<CartSyncManager> cartSyncManagerProvider;

  /**
   * Takes the providers in the same order as the view model's constructor takes its arguments:
   * lookup, database, connectivity, sync manager.
   */
  public ShopAndScanScannerViewModel_Factory(
      Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<Observable<NetworkInfo.State>> networkConnectivityProvider,
      Provider<CartSyncManager> cartSyncManagerProvider) {
    this.getProductByUPCProvider = getProductByUPCProvider;
    this.databaseProvider = databaseProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.cartSyncManagerProvider = cartSyncManagerProvider;
  }

  /**
   * Each call reads all four providers; whether the database or sync manager is shared between
   * view models depends on their bindings, not on this code.
   */
  @Override
  public ShopAndScanScannerViewModel get() {
    return new ShopAndScanScannerViewModel(
        getProductByUPCProvider.get(),
        databaseProvider.get(),
        networkConnectivityProvider.get(),
        cartSyncManagerProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public static ShopAndScanScannerViewModel_Factory create(
      Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<Observable<NetworkInfo.State>> networkConnectivityProvider,
      Provider<CartSyncManager> cartSyncManagerProvider) {
    return new ShopAndScanScannerViewModel_Factory(
        getProductByUPCProvider, databaseProvider, networkConnectivityProvider, cartSyncManagerProvider);
  }

  /** Proxies {@link ShopAndScanScannerViewModel#ShopAndScanScannerViewModel(ProductServiceApi.getProductByUPC, LDDatabase, Observable, CartSyncManager)}. */
  public static ShopAndScanScannerViewModel newInstance(
      ProductServiceApi.getProductByUPC getProductByUPC,
      LDDatabase database,
      Observable<NetworkInfo.State> networkConnectivity,
      CartSyncManager cartSyncManager) {
    return new ShopAndScanScannerViewModel(getProductByUPC, database, networkConnectivity, cartSyncManager);
  }
}
