/*
 * Supplies MainViewModel instances to a Dagger component. The factory holds one Provider for each
 * constructor dependency, and get asks every provider for a value and passes them in constructor
 * order. create builds the factory from those providers, and newInstance calls the constructor
 * directly with values that are already resolved.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field matches one MainViewModel constructor parameter, in the same order.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<CustomerServiceApi.getOrders> getOrdersProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<GeofenceMonitor> geofenceMonitorProvider;

  private final Provider<CartSyncManager> cartSyncManagerProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  /**
   * Stores the providers only; no provider is asked for a value until get is called.
   */
  public MainViewModel_Factory(Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<CustomerServiceApi.getOrders> getOrdersProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.getOrdersProvider = getOrdersProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.geofenceMonitorProvider = geofenceMonitorProvider;
    this.cartSyncManagerProvider = cartSyncManagerProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
  }

  /**
   * Asks all twelve providers for a value on every call, so each call builds a new MainViewModel
   * whose dependencies are whatever those providers return at that time.
   */
  @Override
  public MainViewModel get() {
    return newInstance(preferencesProvider.get(), databaseProvider.get(), getOrdersProvider.get(), bannerManagerProvider.get(), geofenceMonitorProvider.get(), cartSyncManagerProvider.get(), appModeManagerProvider.get(), sessionManagerProvider.get(), apiValuesManagerProvider.get(), analyticsControllerProvider.get(), appInfoRepositoryProvider.get(), onlineCartRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory; callers must pass them in
   * constructor order, since several share no type checks beyond their Provider type arguments.
   */
  public static MainViewModel_Factory create(Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<CustomerServiceApi.getOrders> getOrdersProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    return new MainViewModel_Factory(preferencesProvider, databaseProvider, getOrdersProvider, bannerManagerProvider, geofenceMonitorProvider, cartSyncManagerProvider, appModeManagerProvider, sessionManagerProvider, apiValuesManagerProvider, analyticsControllerProvider, appInfoRepositoryProvider, onlineCartRepositoryProvider);
  }

  /**
   * Builds a MainViewModel from ready values without going through any provider, forwarding the
   * arguments in the same order the constructor declares.
   */
  public static MainViewModel newInstance(LDRxPreferences preferences, LDDatabase database,
      CustomerServiceApi.getOrders getOrders, IBannerManager bannerManager,
      GeofenceMonitor geofenceMonitor, CartSyncManager cartSyncManager,
      AppModeManager appModeManager, SessionManager sessionManager,
      ApiValuesManager apiValuesManager, PcxAnalyticsController analyticsController,
      AppInfoRepository appInfoRepository, IOnlineCartRepository onlineCartRepository) {
    return new MainViewModel(preferences, database, getOrders, bannerManager, geofenceMonitor, cartSyncManager, appModeManager, sessionManager, apiValuesManager, analyticsController, appInfoRepository, onlineCartRepository);
  }
}
