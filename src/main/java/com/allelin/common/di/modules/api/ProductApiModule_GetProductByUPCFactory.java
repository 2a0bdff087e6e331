/*
 * Dagger factory for the UPC lookup function from ProductApiModule. It keeps the module and
 * providers for the banner manager, the product service and the network request manager. Each
 * get() pulls one value from each provider in the module method's argument order and passes them
 * to the static helper, which calls the module and rejects a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ProductService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductApiModule_GetProductByUPCFactory implements Factory<ProductServiceApi.getProductByUPC> {
  private final ProductApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public ProductApiModule_GetProductByUPCFactory(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.productServiceProvider = productServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public ProductServiceApi.getProductByUPC get() {
    // Values are drawn in the order banner manager, service, network manager, matching the module
    // method's parameters. Nothing is cached, so each call builds a new binding.
    return getProductByUPC(module, bannerManagerProvider.get(), productServiceProvider.get(), networkRequestManagerProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; it does not touch the providers.
   */
  public static ProductApiModule_GetProductByUPCFactory create(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new ProductApiModule_GetProductByUPCFactory(module, bannerManagerProvider, productServiceProvider, networkRequestManagerProvider);
  }

  public static ProductServiceApi.getProductByUPC getProductByUPC(ProductApiModule instance,
      IBannerManager manager, ProductService service,
      NetworkRequestManager networkRequestManager) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getProductByUPC(manager, service, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
