/*
 * Builds ShopAndScanMainViewModel from six providers for the dependency graph. The constructor and
 * create only store the providers. Each get call asks every provider for a value, in
 * constructor-parameter order, and hands them to newInstance, so no view model is cached here.
 * newInstance can also be called directly with ready values.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.net.NetworkInfo;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ShopAndScanMainViewModel_Factory implements Factory<ShopAndScanMainViewModel> {
  /**
   * One provider per view model constructor parameter, kept in the same order as that constructor.
   */
  private final Provider<Observable<NetworkInfo.State>> networkConnectedAsObservableProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<CartServiceApi.revertScanAndGoCheckout> revertScanAndGoCheckoutProvider;

  private final Provider<CartServiceApi.getCart> getCartProvider;

  private final Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider;

  private final Provider<LDDatabase> databaseProvider;

  public ShopAndScanMainViewModel_Factory(
      Provider<Observable<NetworkInfo.State>> networkConnectedAsObservableProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CartServiceApi.revertScanAndGoCheckout> revertScanAndGoCheckoutProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<LDDatabase> databaseProvider) {
    this.networkConnectedAsObservableProvider = networkConnectedAsObservableProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.revertScanAndGoCheckoutProvider = revertScanAndGoCheckoutProvider;
    this.getCartProvider = getCartProvider;
    this.getCustomerDetailsProvider = getCustomerDetailsProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Dependencies are resolved at each call rather than at factory construction, and a new view
   * model is built every time.
   */
  @Override
  public ShopAndScanMainViewModel get() {
    return newInstance(networkConnectedAsObservableProvider.get(), appModeManagerProvider.get(), revertScanAndGoCheckoutProvider.get(), getCartProvider.get(), getCustomerDetailsProvider.get(), databaseProvider.get());
  }

  /**
   * Static entry point for building the factory; it has the same effect as calling the
   * constructor.
   */
  public static ShopAndScanMainViewModel_Factory create(
      Provider<Observable<NetworkInfo.State>> networkConnectedAsObservableProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CartServiceApi.revertScanAndGoCheckout> revertScanAndGoCheckoutProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<LDDatabase> databaseProvider) {
    return new ShopAndScanMainViewModel_Factory(networkConnectedAsObservableProvider, appModeManagerProvider, revertScanAndGoCheckoutProvider, getCartProvider, getCustomerDetailsProvider, databaseProvider);
  }

  /**
   * Plain construction without providers, for callers that already hold all six dependencies.
   */
  public static ShopAndScanMainViewModel newInstance(
      Observable<NetworkInfo.State> networkConnectedAsObservable, AppModeManager appModeManager,
      CartServiceApi.revertScanAndGoCheckout revertScanAndGoCheckout, CartServiceApi.getCart getCart,
      CustomerServiceApi.getCustomerDetails getCustomerDetails, LDDatabase database) {
    return new ShopAndScanMainViewModel(networkConnectedAsObservable, appModeManager, revertScanAndGoCheckout, getCart, getCustomerDetails, database);
  }
}
