/*
 * Supplies ProductFacadeV3Service by passing a provider-resolved OkHttpClient.Builder and
 * interceptor to the module's static provider method. Each get() calls that method again, building
 * a new client and Retrofit proxy, and this class keeps no instance.
 */
package com.allelin.common.di.modules.api;

import com.allelin.pcx.services.ProductFacadeV3Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ProductFacadeV3ServiceModule_ProvideProductFacadeV3ApiServiceFactory implements Factory<ProductFacadeV3Service> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  /**
   * Interceptor provider; the module receives whatever this provider returns.
   */
  private final Provider<Interceptor> productFacadeInterceptorProvider;

  public ProductFacadeV3ServiceModule_ProvideProductFacadeV3ApiServiceFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<Interceptor> productFacadeInterceptorProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.productFacadeInterceptorProvider = productFacadeInterceptorProvider;
  }

  @Override
  public ProductFacadeV3Service get() {
    // Both dependencies are fetched from their providers on every call.
    return provideProductFacadeV3ApiService(clientBuilderProvider.get(), productFacadeInterceptorProvider.get());
  }

  public static ProductFacadeV3ServiceModule_ProvideProductFacadeV3ApiServiceFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<Interceptor> productFacadeInterceptorProvider) {
    return new ProductFacadeV3ServiceModule_ProvideProductFacadeV3ApiServiceFactory(clientBuilderProvider, productFacadeInterceptorProvider);
  }

  public static ProductFacadeV3Service provideProductFacadeV3ApiService(
      OkHttpClient.Builder clientBuilder, Interceptor productFacadeInterceptor) {
    // Static interface methods are called on the type itself, so no module instance is held; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(ProductFacadeV3ServiceModule.provideProductFacadeV3ApiService(clientBuilder, productFacadeInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
