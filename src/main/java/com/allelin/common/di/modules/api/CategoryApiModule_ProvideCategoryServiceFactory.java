/*
 * Wraps CategoryApiModule.provideCategoryService so that a CategoryService can be obtained from a
 * Retrofit provider. Every get() resolves Retrofit and asks the module again; the singleton reuse
 * declared on the module method is not applied in this class.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.CategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryApiModule_ProvideCategoryServiceFactory implements Factory<CategoryService> {
  private final CategoryApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryApiModule_ProvideCategoryServiceFactory(
      CategoryApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryService get() {
    // A new CategoryService comes from the module on each call made directly to this factory.
    return provideCategoryService(module, retrofitProvider.get());
  }

  public static CategoryApiModule_ProvideCategoryServiceFactory create(
      CategoryApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CategoryApiModule_ProvideCategoryServiceFactory(module, retrofitProvider);
  }

  public static CategoryService provideCategoryService(
      CategoryApiModule instance, Retrofit retrofit) {
    // A null from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCategoryService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
