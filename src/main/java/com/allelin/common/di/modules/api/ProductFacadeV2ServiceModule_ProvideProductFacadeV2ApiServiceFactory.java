/*
 * Supplies ProductFacadeV2Service by passing a provider-resolved OkHttpClient.Builder and
 * interceptor to the module's static provider method. Each get() calls that method again, which
 * builds a new client and Retrofit proxy; this class keeps no instance.
 */
package com.allelin.common.di.modules.api;

import com.allelin.pcx.services.ProductFacadeV2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ProductFacadeV2ServiceModule_ProvideProductFacadeV2ApiServiceFactory implements Factory<ProductFacadeV2Service> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  private final Provider<Interceptor> productFacadeInterceptorProvider;

  public ProductFacadeV2ServiceModule_ProvideProductFacadeV2ApiServiceFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<Interceptor> productFacadeInterceptorProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.productFacadeInterceptorProvider = productFacadeInterceptorProvider;
  }

  @Override
  public ProductFacadeV2Service get() {
    // The builder and the interceptor are fetched from their providers on every call.
    return provideProductFacadeV2ApiService(clientBuilderProvider.get(), productFacadeInterceptorProvider.get());
  }

  public static ProductFacadeV2ServiceModule_ProvideProductFacadeV2ApiServiceFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<Interceptor> productFacadeInterceptorProvider) {
    return new ProductFacadeV2ServiceModule_ProvideProductFacadeV2ApiServiceFactory(clientBuilderProvider, productFacadeInterceptorProvider);
  }

  public static ProductFacadeV2Service provideProductFacadeV2ApiService(
      OkHttpClient.Builder clientBuilder, Interceptor productFacadeInterceptor) {
    // The module is an interface with static provider methods, so no module instance is needed
    // here; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(ProductFacadeV2ServiceModule.provideProductFacadeV2ApiService(clientBuilder, productFacadeInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
