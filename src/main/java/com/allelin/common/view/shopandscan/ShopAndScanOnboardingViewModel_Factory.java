/*
 * Builds ShopAndScanOnboardingViewModel instances for dependency injection from twelve providers:
 * preferences, a database, app mode, geofence, deeplink and app info services, plus separate cart
 * and customer API operations. The constructor, or the static create method, only stores the
 * providers. Each later get() call pulls one value from every provider and hands them to
 * newInstance, which calls the view model constructor. Code that already holds the dependencies
 * can call newInstance directly and skip the providers.
 */
package com.allelin.common.view.shopandscan;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so no dependency is looked up until get() is called. Whether
 * a provider hands back a shared or a fresh object is up to that provider, not to this class.
 */
public final class ShopAndScanOnboardingViewModel_Factory implements Factory<ShopAndScanOnboardingViewModel> {
  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<CustomerServiceApi.acceptShopScanTerms> acceptShopScanTermsProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<CartServiceApi.updateShoppingMode> updateShoppingModeProvider;

  private final Provider<CartServiceApi.finalizeCart> finalizeCartProvider;

  private final Provider<CartServiceApi.getCart> getCartProvider;

  private final Provider<CartServiceApi.deleteCart> deleteCartProvider;

  private final Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider;

  private final Provider<GeofenceMonitor> geofenceMonitorProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  /**
   * Only stores the providers and resolves nothing, so a provider that would fail fails later,
   * inside get().
   */
  public ShopAndScanOnboardingViewModel_Factory(
      Provider<LDRxPreferences> preferencesProvider,
      Provider<CustomerServiceApi.acceptShopScanTerms> acceptShopScanTermsProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CartServiceApi.updateShoppingMode> updateShoppingModeProvider,
      Provider<CartServiceApi.finalizeCart> finalizeCartProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<CartServiceApi.deleteCart> deleteCartProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.acceptShopScanTermsProvider = acceptShopScanTermsProvider;
    this.databaseProvider = databaseProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.updateShoppingModeProvider = updateShoppingModeProvider;
    this.finalizeCartProvider = finalizeCartProvider;
    this.getCartProvider = getCartProvider;
    this.deleteCartProvider = deleteCartProvider;
    this.getCustomerDetailsProvider = getCustomerDetailsProvider;
    this.geofenceMonitorProvider = geofenceMonitorProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public ShopAndScanOnboardingViewModel get() {
    // Resolves the providers in constructor parameter order and builds a new view model on every
    // call. Two calls therefore give two distinct view models, even if some of their dependencies
    // are shared. A provider that throws stops the build before the view model constructor runs.
    return newInstance(preferencesProvider.get(), acceptShopScanTermsProvider.get(), databaseProvider.get(), appModeManagerProvider.get(), updateShoppingModeProvider.get(), finalizeCartProvider.get(), getCartProvider.get(), deleteCartProvider.get(), getCustomerDetailsProvider.get(), geofenceMonitorProvider.get(), deeplinkManagerProvider.get(), appInfoRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor with the same twelve providers in the same order.
   */
  public static ShopAndScanOnboardingViewModel_Factory create(
      Provider<LDRxPreferences> preferencesProvider,
      Provider<CustomerServiceApi.acceptShopScanTerms> acceptShopScanTermsProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CartServiceApi.updateShoppingMode> updateShoppingModeProvider,
      Provider<CartServiceApi.finalizeCart> finalizeCartProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<CartServiceApi.deleteCart> deleteCartProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new ShopAndScanOnboardingViewModel_Factory(preferencesProvider, acceptShopScanTermsProvider, databaseProvider, appModeManagerProvider, updateShoppingModeProvider, finalizeCartProvider, getCartProvider, deleteCartProvider, getCustomerDetailsProvider, geofenceMonitorProvider, deeplinkManagerProvider, appInfoRepositoryProvider);
  }

  /**
   * Passes its arguments straight through in the same order as the view model constructor, so this
   * list must change whenever that constructor's parameters change.
   */
  public static ShopAndScanOnboardingViewModel newInstance(LDRxPreferences preferences, CustomerServiceApi.acceptShopScanTerms acceptShopScanTerms, LDDatabase database, AppModeManager appModeManager, CartServiceApi.updateShoppingMode updateShoppingMode, CartServiceApi.finalizeCart finalizeCart, CartServiceApi.getCart getCart, CartServiceApi.deleteCart deleteCart, CustomerServiceApi.getCustomerDetails getCustomerDetails, GeofenceMonitor geofenceMonitor, DeeplinkManager deeplinkManager, AppInfoRepository appInfoRepository) {
    return new ShopAndScanOnboardingViewModel(preferences, acceptShopScanTerms, database, appModeManager, updateShoppingMode, finalizeCart, getCart, deleteCart, getCustomerDetails, geofenceMonitor, deeplinkManager, appInfoRepository);
  }
}
