/*
 * Dagger factory for the home-products function from ProductApiModule. It holds the module plus
 * providers for the service and the network request manager. On each get() it passes fresh values
 * from both providers to the static helper, which calls the module method and rejects a null
 * result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductApiModule_GetHomeProductsFactory implements Factory<ProductServiceApi.getHomeProducts> {
  private final ProductApiModule module;

  private final Provider<ProductService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public ProductApiModule_GetHomeProductsFactory(ProductApiModule module,
      Provider<ProductService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public ProductServiceApi.getHomeProducts get() {
    // Both providers are consulted on every call; this factory caches nothing.
    return getHomeProducts(module, serviceProvider.get(), networkRequestManagerProvider.get());
  }

  /**
   * Only stores the given module and providers; nothing is resolved until get().
   */
  public static ProductApiModule_GetHomeProductsFactory create(ProductApiModule module,
      Provider<ProductService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new ProductApiModule_GetHomeProductsFactory(module, serviceProvider, networkRequestManagerProvider);
  }

  public static ProductServiceApi.getHomeProducts getHomeProducts(ProductApiModule instance,
      ProductService service, NetworkRequestManager networkRequestManager) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getHomeProducts(service, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
