/*
 * Builds the GeofenceMonitor from five dependencies: session manager, app info repository,
 * preferences, a ReactiveLocationProvider and the pickup location repository. Each get() resolves
 * every provider and passes the values to AppModule.provideGeofenceMonitor. The constructor and
 * create() only keep the providers, and the static provideGeofenceMonitor path accepts values that
 * are already resolved. A null result from AppModule is rejected with an exception.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.repositories.PickupLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public final class AppModule_ProvideGeofenceMonitorFactory implements Factory<GeofenceMonitor> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  /**
   * Despite the field name, this is a javax.inject Provider wrapping a ReactiveLocationProvider.
   * Calling get() on it yields the library's location provider object.
   */
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  /**
   * This provider feeds the pickupLocationRepository parameter of provideGeofenceMonitor.
   */
  private final Provider<PickupLocationRepository> repositoryProvider;

  public AppModule_ProvideGeofenceMonitorFactory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<PickupLocationRepository> repositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.reactiveLocationProvider = reactiveLocationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeofenceMonitor get() {
    // Resolution follows the argument order: session manager, app info repository, preferences,
    // location provider, then pickup repository. A provider that throws stops those after it.
    return provideGeofenceMonitor(
        sessionManagerProvider.get(),
        appInfoRepositoryProvider.get(),
        preferencesProvider.get(),
        reactiveLocationProvider.get(),
        repositoryProvider.get());
  }

  public static AppModule_ProvideGeofenceMonitorFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<PickupLocationRepository> repositoryProvider) {
    return new AppModule_ProvideGeofenceMonitorFactory(sessionManagerProvider, appInfoRepositoryProvider, preferencesProvider, reactiveLocationProvider, repositoryProvider);
  }

  public static GeofenceMonitor provideGeofenceMonitor(SessionManager sessionManager,
      AppInfoRepository appInfoRepository, LDRxPreferences preferences,
      ReactiveLocationProvider reactiveLocationProvider,
      PickupLocationRepository pickupLocationRepository) {
    // checkNotNull raises a NullPointerException with this message if AppModule returns null.
    return Preconditions.checkNotNull(AppModule.provideGeofenceMonitor(sessionManager, appInfoRepository, preferences, reactiveLocationProvider, pickupLocationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
