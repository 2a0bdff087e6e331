/*
 * Builds a PcoErrorViewModel by taking an AppInfoRepository from its provider on each get call, so
 * every call returns a new view model.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.managers.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcoErrorViewModel_Factory implements Factory<PcoErrorViewModel> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public PcoErrorViewModel_Factory(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public PcoErrorViewModel get() {
    return newInstance(appInfoRepositoryProvider.get());
  }

  public static PcoErrorViewModel_Factory create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new PcoErrorViewModel_Factory(appInfoRepositoryProvider);
  }

  /**
   * Static way to build the view model when the repository is already at hand; get routes through
   * here.
   */
  public static PcoErrorViewModel newInstance(AppInfoRepository appInfoRepository) {
    return new PcoErrorViewModel(appInfoRepository);
  }
}
