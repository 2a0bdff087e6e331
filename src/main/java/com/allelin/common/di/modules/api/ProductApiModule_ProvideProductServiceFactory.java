/*
 * Dagger factory for the ProductService binding of ProductApiModule. Each get() fetches a Retrofit
 * instance from its provider and passes it, with the stored module, to the static helper. The
 * helper calls the module's create method and rejects a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductApiModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final ProductApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductApiModule_ProvideProductServiceFactory(ProductApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    // This factory keeps no instance of its own; every get() goes through the module again.
    return provideProductService(module, retrofitProvider.get());
  }

  public static ProductApiModule_ProvideProductServiceFactory create(ProductApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductApiModule_ProvideProductServiceFactory(module, retrofitProvider);
  }

  public static ProductService provideProductService(ProductApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideProductService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
