/*
 * Dagger factory that produces SupportViewModel. get resolves the AppInfoRepository and LDDatabase
 * providers on each call and hands them to newInstance, while create only wraps the providers.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<LDDatabase> databaseProvider;

  public SupportViewModel_Factory(Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LDDatabase> databaseProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SupportViewModel get() {
    // Each call returns a new view model, and init still has to be called on it before its outputs
    // are used.
    return newInstance(appInfoRepositoryProvider.get(), databaseProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LDDatabase> databaseProvider) {
    return new SupportViewModel_Factory(appInfoRepositoryProvider, databaseProvider);
  }

  public static SupportViewModel newInstance(AppInfoRepository appInfoRepository,
      LDDatabase database) {
    return new SupportViewModel(appInfoRepository, database);
  }
}
