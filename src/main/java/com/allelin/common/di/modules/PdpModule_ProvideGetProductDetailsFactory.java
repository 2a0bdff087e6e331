/*
 * Wraps the PdpModule method that builds a ProductApi so the dependency graph can request one
 * through Factory<ProductApi>. The factory keeps the module instance plus Providers for the
 * product-details and recommended-products endpoint types. Each get() asks both Providers for a
 * value, passes them to the module and fails on a null result. The static create and
 * provideGetProductDetails methods let callers build the factory, or run the module method without
 * one.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.pcx.pdp.ProductApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpModule_ProvideGetProductDetailsFactory implements Factory<ProductApi> {
  private final PdpModule module;

  private final Provider<ProductServiceApi.getProductDetails> getProductDetailsProvider;

  private final Provider<ProductServiceApi.getRecommendedProducts> getRecommendedProductsProvider;

  public PdpModule_ProvideGetProductDetailsFactory(PdpModule module,
      Provider<ProductServiceApi.getProductDetails> getProductDetailsProvider,
      Provider<ProductServiceApi.getRecommendedProducts> getRecommendedProductsProvider) {
    this.module = module;
    this.getProductDetailsProvider = getProductDetailsProvider;
    this.getRecommendedProductsProvider = getRecommendedProductsProvider;
  }

  @Override
  public ProductApi get() {
    // Nothing is cached here: both Providers are queried on every call, so whether the endpoint
    // objects are shared depends on how those Providers are scoped.
    return provideGetProductDetails(module, getProductDetailsProvider.get(), getRecommendedProductsProvider.get());
  }

  public static PdpModule_ProvideGetProductDetailsFactory create(PdpModule module,
      Provider<ProductServiceApi.getProductDetails> getProductDetailsProvider,
      Provider<ProductServiceApi.getRecommendedProducts> getRecommendedProductsProvider) {
    return new PdpModule_ProvideGetProductDetailsFactory(module, getProductDetailsProvider, getRecommendedProductsProvider);
  }

  public static ProductApi provideGetProductDetails(PdpModule instance,
      ProductServiceApi.getProductDetails productDetailsApi,
      ProductServiceApi.getRecommendedProducts recommendedProductsApi) {
    return Preconditions.checkNotNull(instance.provideGetProductDetails(productDetailsApi, recommendedProductsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
