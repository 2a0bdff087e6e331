/*
 * Supplies ShopAndScanItemByCodeViewModel objects for Dagger from two providers, the product
 * lookup by UPC and the network connectivity stream; get() draws both and builds a new view model
 * on each call, create wraps providers in a factory, and newInstance builds from ready values.
 */
package com.allelin.cnc.viewmodel;

import android.net.NetworkInfo;

import com.allelin.common.api.ProductServiceApi;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ShopAndScanItemByCodeViewModel_Factory
    implements Factory<ShopAndScanItemByCodeViewModel> {
  private final Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider;

  private final Provider<Observable<NetworkInfo.State>> networkConnectivityProvider;

  public ShopAndScanItemByCodeViewModel_Factory(
      Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider,
      Provider<Observable<NetworkInfo.State>> networkConnectivityProvider) {
    this.getProductByUPCProvider = getProductByUPCProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  /**
   * Each call reads both providers afresh, so the connectivity stream handed over is whatever its
   * binding provides at that moment.
   */
  @Override
  public ShopAndScanItemByCodeViewModel get() {
    return new ShopAndScanItemByCodeViewModel(
        getProductByUPCProvider.get(), networkConnectivityProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public static ShopAndScanItemByCodeViewModel_Factory create(
      Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider,
      Provider<Observable<NetworkInfo.State>> networkConnectivityProvider) {
    return new ShopAndScanItemByCodeViewModel_Factory(
        getProductByUPCProvider, networkConnectivityProvider);
  }

  /**
   * Proxies {@link ShopAndScanItemByCodeViewModel#ShopAndScanItemByCodeViewModel(ProductServiceApi.getProductByUPC, Observable)}.
   */
  public static ShopAndScanItemByCodeViewModel newInstance(
      ProductServiceApi.getProductByUPC getProductByUPC, Observable<NetworkInfo.State> networkConnectivity) {
    return new ShopAndScanItemByCodeViewModel(getProductByUPC, networkConnectivity);
  }
}
