/*
 * Dagger factory that builds PcxLocationLandingViewModel from providers for its preferences,
 * database and app info dependencies.
 */
package com.allelin.pcx.viewmodel;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcxLocationLandingViewModel_Factory implements Factory<PcxLocationLandingViewModel> {
  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public PcxLocationLandingViewModel_Factory(Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  /**
   * Reads each provider once per call and returns a new view model every time, so instances are
   * not shared between callers.
   */
  @Override
  public PcxLocationLandingViewModel get() {
    return newInstance(preferencesProvider.get(), databaseProvider.get(), appInfoRepositoryProvider.get());
  }

  /**
   * Builds the factory from the given providers without calling them yet.
   */
  public static PcxLocationLandingViewModel_Factory create(
      Provider<LDRxPreferences> preferencesProvider, Provider<LDDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new PcxLocationLandingViewModel_Factory(preferencesProvider, databaseProvider, appInfoRepositoryProvider);
  }

  /**
   * Creates the view model directly from dependencies that are already resolved.
   */
  public static PcxLocationLandingViewModel newInstance(LDRxPreferences preferences,
      LDDatabase database, AppInfoRepository appInfoRepository) {
    return new PcxLocationLandingViewModel(preferences, database, appInfoRepository);
  }
}
