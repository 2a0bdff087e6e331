/*
 * Adapts a CategoryServiceApi.search dependency into an ICategoryServiceApi. Each get() resolves
 * the search provider, passes the value to AppModule.provideCategoryServiceApi and rejects a null
 * result.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.viewmodel.ICategoryServiceApi;
import com.allelin.common.api.CategoryServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCategoryServiceApiFactory implements Factory<ICategoryServiceApi> {
  /**
   * Only the search type nested in CategoryServiceApi is required, so only its provider is held.
   */
  private final Provider<CategoryServiceApi.search> searchProvider;

  public AppModule_ProvideCategoryServiceApiFactory(
      Provider<CategoryServiceApi.search> searchProvider) {
    this.searchProvider = searchProvider;
  }

  @Override
  public ICategoryServiceApi get() {
    return provideCategoryServiceApi(searchProvider.get());
  }

  public static AppModule_ProvideCategoryServiceApiFactory create(
      Provider<CategoryServiceApi.search> searchProvider) {
    return new AppModule_ProvideCategoryServiceApiFactory(searchProvider);
  }

  public static ICategoryServiceApi provideCategoryServiceApi(CategoryServiceApi.search search) {
    // A null return fails here with a NullPointerException carrying this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(AppModule.provideCategoryServiceApi(search), "Cannot return null from a non-@Nullable @Provides method");
  }
}
