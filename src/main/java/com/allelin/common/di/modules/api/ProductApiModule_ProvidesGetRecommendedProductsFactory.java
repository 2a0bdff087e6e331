/*
 * Supplies the getRecommendedProducts binding of ProductServiceApi by handing a held
 * ProductApiModule instance and three provider-resolved dependencies to the module's
 * providesGetRecommendedProducts method. On each get() the banner manager, product service and
 * network manager are resolved again from their providers, and a null result is rejected.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ProductService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductApiModule_ProvidesGetRecommendedProductsFactory implements Factory<ProductServiceApi.getRecommendedProducts> {
  /**
   * Module instance whose provider method does the real construction; it is kept so that both
   * get() and the static helper can call it.
   */
  private final ProductApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<NetworkRequestManager> networkManagerProvider;

  public ProductApiModule_ProvidesGetRecommendedProductsFactory(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.productServiceProvider = productServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ProductServiceApi.getRecommendedProducts get() {
    // Dependencies are pulled from their providers at this moment, so repeated calls can receive
    // different instances unless those providers cache.
    return providesGetRecommendedProducts(module, bannerManagerProvider.get(), productServiceProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static entry point that wires the factory from a module and three providers; it only
   * constructs the factory.
   */
  public static ProductApiModule_ProvidesGetRecommendedProductsFactory create(
      ProductApiModule module, Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    return new ProductApiModule_ProvidesGetRecommendedProductsFactory(module, bannerManagerProvider, productServiceProvider, networkManagerProvider);
  }

  public static ProductServiceApi.getRecommendedProducts providesGetRecommendedProducts(
      ProductApiModule module, IBannerManager bannerManager, ProductService productService,
      NetworkRequestManager networkManager) {
    // A null from the module method throws NullPointerException with this message rather than
    // letting null reach the object graph.
    return Preconditions.checkNotNull(module.providesGetRecommendedProducts(bannerManager, productService, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
