/*
 * Dagger factory that builds PcxBannerSelectionViewModel from three providers, for app info,
 * database and preferences.
 */
package com.allelin.pcx.viewmodel;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider field maps to one view model constructor parameter and is read only inside get.
 */
public final class PcxBannerSelectionViewModel_Factory implements Factory<PcxBannerSelectionViewModel> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  public PcxBannerSelectionViewModel_Factory(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Pulls a value from each provider on every call and builds a new view model, so this factory
   * keeps no instance of its own.
   */
  @Override
  public PcxBannerSelectionViewModel get() {
    return newInstance(
        appInfoRepositoryProvider.get(), databaseProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory, the same as calling the
   * constructor.
   */
  public static PcxBannerSelectionViewModel_Factory create(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    return new PcxBannerSelectionViewModel_Factory(
        appInfoRepositoryProvider, databaseProvider, preferencesProvider);
  }

  /**
   * Builds the view model directly from ready values, bypassing the providers; arguments go
   * positionally in the constructor's order.
   */
  public static PcxBannerSelectionViewModel newInstance(
      AppInfoRepository appInfoRepository, LDDatabase database, LDRxPreferences preferences) {
    return new PcxBannerSelectionViewModel(appInfoRepository, database, preferences);
  }
}
