/*
 * Supplies the QuickShopService binding by taking a Retrofit from its provider and passing it to
 * QuickShopApiModule.provideCategoryService, which must not return null. Despite the method name,
 * the bound type is QuickShopService, the same type the QuickShop factories here take a provider
 * of.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.QuickShopService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QuickShopApiModule_ProvideCategoryServiceFactory implements Factory<QuickShopService> {
  private final QuickShopApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public QuickShopApiModule_ProvideCategoryServiceFactory(QuickShopApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuickShopService get() {
    // A Retrofit is fetched on every call, and this factory adds no caching of its own.
    return provideCategoryService(module, retrofitProvider.get());
  }

  public static QuickShopApiModule_ProvideCategoryServiceFactory create(QuickShopApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new QuickShopApiModule_ProvideCategoryServiceFactory(module, retrofitProvider);
  }

  public static QuickShopService provideCategoryService(QuickShopApiModule instance,
      Retrofit retrofit) {
    // A null from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCategoryService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
