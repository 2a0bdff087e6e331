/*
 * Dagger factory for PcxPrimerViewModel, holding providers for its preferences and database
 * dependencies.
 */
package com.allelin.pcx.viewmodel;

import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcxPrimerViewModel_Factory implements Factory<PcxPrimerViewModel> {
  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<LDDatabase> databaseProvider;

  public PcxPrimerViewModel_Factory(Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDatabase> databaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call reads both providers and returns a new view model, so instances are not shared.
   */
  @Override
  public PcxPrimerViewModel get() {
    return newInstance(preferencesProvider.get(), databaseProvider.get());
  }

  /**
   * Builds the factory from the providers without calling them yet.
   */
  public static PcxPrimerViewModel_Factory create(Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDatabase> databaseProvider) {
    return new PcxPrimerViewModel_Factory(preferencesProvider, databaseProvider);
  }

  /**
   * Creates the view model straight from dependencies that are already resolved.
   */
  public static PcxPrimerViewModel newInstance(LDRxPreferences preferences, LDDatabase database) {
    return new PcxPrimerViewModel(preferences, database);
  }
}
