/*
 * Dagger factory for the page-one view model. get builds a new instance on each call from the
 * GeofenceMonitor its provider supplies. The static create and newInstance helpers let wiring code
 * build the factory or the view model directly.
 */
package com.allelin.common.view.shopandscan;

import com.allelin.common.db.GeofenceMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopAndScanOnboardingPageOneViewModel_Factory implements Factory<ShopAndScanOnboardingPageOneViewModel> {
  private final Provider<GeofenceMonitor> geofenceMonitorProvider;

  public ShopAndScanOnboardingPageOneViewModel_Factory(
      Provider<GeofenceMonitor> geofenceMonitorProvider) {
    this.geofenceMonitorProvider = geofenceMonitorProvider;
  }

  @Override
  public ShopAndScanOnboardingPageOneViewModel get() {
    // The provider is queried on every call, so each view model receives whatever monitor the
    // provider returns at that moment.
    return newInstance(geofenceMonitorProvider.get());
  }

  public static ShopAndScanOnboardingPageOneViewModel_Factory create(
      Provider<GeofenceMonitor> geofenceMonitorProvider) {
    return new ShopAndScanOnboardingPageOneViewModel_Factory(geofenceMonitorProvider);
  }

  public static ShopAndScanOnboardingPageOneViewModel newInstance(GeofenceMonitor geofenceMonitor) {
    return new ShopAndScanOnboardingPageOneViewModel(geofenceMonitor);
  }
}
