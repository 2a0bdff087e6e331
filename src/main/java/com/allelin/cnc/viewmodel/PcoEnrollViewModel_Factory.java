/*
 * Supplies PcoEnrollViewModel instances to dependency injection. It keeps a provider for the app
 * info repository, the loyalty-preferences call and the database. get resolves each provider on
 * every call and passes the values to newInstance in constructor order, so each call creates a
 * separate view model.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcoEnrollViewModel_Factory implements Factory<PcoEnrollViewModel> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<LoyaltyServiceApi.updateLoyaltyPreferences> updateLoyaltyPreferencesProvider;

  private final Provider<LDDatabase> databaseProvider;

  public PcoEnrollViewModel_Factory(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LoyaltyServiceApi.updateLoyaltyPreferences> updateLoyaltyPreferencesProvider,
      Provider<LDDatabase> databaseProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.updateLoyaltyPreferencesProvider = updateLoyaltyPreferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PcoEnrollViewModel get() {
    // Resolution order follows the constructor: repository, then loyalty-preferences call, then
    // database.
    return newInstance(
        appInfoRepositoryProvider.get(),
        updateLoyaltyPreferencesProvider.get(),
        databaseProvider.get());
  }

  /**
   * create only stores the three providers; none is resolved until get runs, so it can be called
   * before the dependencies exist.
   */
  public static PcoEnrollViewModel_Factory create(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LoyaltyServiceApi.updateLoyaltyPreferences> updateLoyaltyPreferencesProvider,
      Provider<LDDatabase> databaseProvider) {
    return new PcoEnrollViewModel_Factory(
        appInfoRepositoryProvider, updateLoyaltyPreferencesProvider, databaseProvider);
  }

  /**
   * Takes resolved dependencies and calls the constructor directly. Callers that already hold the
   * instances can build a view model without any providers.
   */
  public static PcoEnrollViewModel newInstance(
      AppInfoRepository appInfoRepository,
      LoyaltyServiceApi.updateLoyaltyPreferences updateLoyaltyPreferences,
      LDDatabase database) {
    return new PcoEnrollViewModel(appInfoRepository, updateLoyaltyPreferences, database);
  }
}
