/*
 * Dagger factory that builds a DebugViewModel from eleven dependencies, each held as a
 * javax.inject Provider. The static create method wraps the providers in a factory. Its get method
 * then pulls one value from every provider and passes them, in constructor order, to newInstance,
 * which calls the DebugViewModel constructor directly. No dependency is fetched until get runs,
 * and each call to get asks every provider again, so whether instances are shared depends on how
 * those providers are scoped.
 */
package com.allelin.cnc.debugmenu.viewmodel;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.customer.repository.PcxCustomerRepository;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  /**
   * Each Provider field stands for one DebugViewModel constructor argument, and the field order
   * matches the argument order used by get and newInstance.
   */
  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<GeofenceMonitor> geofenceMonitorProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  /**
   * Supplies the cartHeartbeat type nested in CartServiceApi, which is passed through as the sixth
   * constructor argument.
   */
  private final Provider<CartServiceApi.cartHeartbeat> heartbeatProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<PaymentCustomerRepository> paymentCustomerRepositoryProvider;

  private final Provider<PcxCustomerRepository> pcxCustomerRepositoryProvider;

  private final Provider<ProductTileAdapterViewModel> adapterViewModelProvider;

  private final Provider<IMarketplaceProductRepository> marketplaceProductRepositoryProvider;

  /**
   * Only stores the providers and calls get on none of them, so building the factory creates no
   * dependency and no view model.
   */
  public DebugViewModel_Factory(
      Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<CartServiceApi.cartHeartbeat> heartbeatProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PaymentCustomerRepository> paymentCustomerRepositoryProvider,
      Provider<PcxCustomerRepository> pcxCustomerRepositoryProvider,
      Provider<ProductTileAdapterViewModel> adapterViewModelProvider,
      Provider<IMarketplaceProductRepository> marketplaceProductRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.geofenceMonitorProvider = geofenceMonitorProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
    this.heartbeatProvider = heartbeatProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.paymentCustomerRepositoryProvider = paymentCustomerRepositoryProvider;
    this.pcxCustomerRepositoryProvider = pcxCustomerRepositoryProvider;
    this.adapterViewModelProvider = adapterViewModelProvider;
    this.marketplaceProductRepositoryProvider = marketplaceProductRepositoryProvider;
  }

  @Override
  public DebugViewModel get() {
    // Reads every provider in the fixed constructor order and passes the results by position. Each
    // call returns a new DebugViewModel built from whatever each provider yields at that moment,
    // so keep these calls aligned with the newInstance parameter list when a dependency is added
    // or removed.
    return newInstance(preferencesProvider.get(), databaseProvider.get(), geofenceMonitorProvider.get(), bannerManagerProvider.get(), apiValuesManagerProvider.get(), heartbeatProvider.get(), onlineCartRepositoryProvider.get(), paymentCustomerRepositoryProvider.get(), pcxCustomerRepositoryProvider.get(), adapterViewModelProvider.get(), marketplaceProductRepositoryProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It returns a new factory on every call
   * and caches nothing.
   */
  public static DebugViewModel_Factory create(
      Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<CartServiceApi.cartHeartbeat> heartbeatProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PaymentCustomerRepository> paymentCustomerRepositoryProvider,
      Provider<PcxCustomerRepository> pcxCustomerRepositoryProvider,
      Provider<ProductTileAdapterViewModel> adapterViewModelProvider,
      Provider<IMarketplaceProductRepository> marketplaceProductRepositoryProvider) {
    return new DebugViewModel_Factory(preferencesProvider, databaseProvider, geofenceMonitorProvider, bannerManagerProvider, apiValuesManagerProvider, heartbeatProvider, onlineCartRepositoryProvider, paymentCustomerRepositoryProvider, pcxCustomerRepositoryProvider, adapterViewModelProvider, marketplaceProductRepositoryProvider);
  }

  /**
   * Builds the view model from values the caller already holds, with no Provider involved. Because
   * get also goes through here, DebugViewModel construction has a single path in this class.
   */
  public static DebugViewModel newInstance(LDRxPreferences preferences, LDDatabase database,
      GeofenceMonitor geofenceMonitor, IBannerManager bannerManager,
      ApiValuesManager apiValuesManager, CartServiceApi.cartHeartbeat heartbeat,
      IOnlineCartRepository onlineCartRepository,
      PaymentCustomerRepository paymentCustomerRepository,
      PcxCustomerRepository pcxCustomerRepository, ProductTileAdapterViewModel adapterViewModel,
      IMarketplaceProductRepository marketplaceProductRepository) {
    return new DebugViewModel(preferences, database, geofenceMonitor, bannerManager, apiValuesManager, heartbeat, onlineCartRepository, paymentCustomerRepository, pcxCustomerRepository, adapterViewModel, marketplaceProductRepository);
  }
}
