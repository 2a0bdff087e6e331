/*
 * Supplies PasswordStrengthViewModel instances to dependency injection. get asks the stored
 * provider for an AppInfoRepository on every call and hands it to newInstance, so each call builds
 * a new view model.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.managers.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordStrengthViewModel_Factory implements Factory<PasswordStrengthViewModel> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public PasswordStrengthViewModel_Factory(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public PasswordStrengthViewModel get() {
    return newInstance(appInfoRepositoryProvider.get());
  }

  /**
   * create only wraps the provider; no repository is requested until get runs.
   */
  public static PasswordStrengthViewModel_Factory create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new PasswordStrengthViewModel_Factory(appInfoRepositoryProvider);
  }

  public static PasswordStrengthViewModel newInstance(AppInfoRepository appInfoRepository) {
    return new PasswordStrengthViewModel(appInfoRepository);
  }
}
