/*
 * Dagger factory for ScanBarcodeViewModel that holds one provider per constructor argument and
 * resolves each of them again whenever a view model is requested.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.IFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanBarcodeViewModel_Factory implements Factory<ScanBarcodeViewModel> {
  private final Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<GeofenceMonitor> geofenceMonitorProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<IFlagManager> flagManagerProvider;

  public ScanBarcodeViewModel_Factory(
      Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<IFlagManager> flagManagerProvider) {
    this.getProductByUPCProvider = getProductByUPCProvider;
    this.databaseProvider = databaseProvider;
    this.geofenceMonitorProvider = geofenceMonitorProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.flagManagerProvider = flagManagerProvider;
  }

  @Override
  public ScanBarcodeViewModel get() {
    // Calls all five providers on every get, so each call builds a new view model from whatever
    // instances those providers return.
    return newInstance(getProductByUPCProvider.get(), databaseProvider.get(), geofenceMonitorProvider.get(), deeplinkManagerProvider.get(), flagManagerProvider.get());
  }

  public static ScanBarcodeViewModel_Factory create(
      Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<IFlagManager> flagManagerProvider) {
    // Static entry point with the same effect as the constructor, wrapping the five providers
    // without resolving any of them.
    return new ScanBarcodeViewModel_Factory(getProductByUPCProvider, databaseProvider, geofenceMonitorProvider, deeplinkManagerProvider, flagManagerProvider);
  }

  public static ScanBarcodeViewModel newInstance(
      ProductServiceApi.getProductByUPC getProductByUPC, LDDatabase database,
      GeofenceMonitor geofenceMonitor, DeeplinkManager deeplinkManager, IFlagManager flagManager) {
    // Direct construction for callers that already hold the resolved dependencies, bypassing the
    // providers.
    return new ScanBarcodeViewModel(getProductByUPC, database, geofenceMonitor, deeplinkManager, flagManager);
  }
}
