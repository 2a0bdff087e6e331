/*
 * Builds ProductNutritionViewModel for Dagger: get() asks the stored provider for an
 * AppInfoRepository on every call and hands it to newInstance, so each call yields a new view
 * model.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.managers.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductNutritionViewModel_Factory implements Factory<ProductNutritionViewModel> {
  private final Provider<AppInfoRepository> appInfoManagerProvider;

  public ProductNutritionViewModel_Factory(
      Provider<AppInfoRepository> appInfoManagerProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
  }

  @Override
  public ProductNutritionViewModel get() {
    return newInstance(appInfoManagerProvider.get());
  }

  /**
   * Wraps the provider without calling it; the repository is fetched only when get() runs.
   */
  public static ProductNutritionViewModel_Factory create(
      Provider<AppInfoRepository> appInfoManagerProvider) {
    return new ProductNutritionViewModel_Factory(appInfoManagerProvider);
  }

  public static ProductNutritionViewModel newInstance(AppInfoRepository appInfoManager) {
    return new ProductNutritionViewModel(appInfoManager);
  }
}
