/*
 * Dagger factory for the type-ahead function from ProductApiModule. It holds the module and
 * providers for the banner manager, product service and network request manager. Every get() draws
 * from all three providers and hands the values to the static helper, which invokes the module
 * method and fails if it returns null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ProductService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductApiModule_GetTypeAheadFactory implements Factory<ProductServiceApi.getTypeAhead> {
  private final ProductApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ProductService> productServiceProvider;

  /**
   * Same role as the network request manager provider in the sibling factories; only the field
   * name differs.
   */
  private final Provider<NetworkRequestManager> networkManagerProvider;

  public ProductApiModule_GetTypeAheadFactory(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.productServiceProvider = productServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ProductServiceApi.getTypeAhead get() {
    // Providers are read on every call in the module method's parameter order, so no instance is
    // reused between calls.
    return getTypeAhead(module, bannerManagerProvider.get(), productServiceProvider.get(), networkManagerProvider.get());
  }

  /**
   * Stores its arguments without resolving anything; providers are first called from get().
   */
  public static ProductApiModule_GetTypeAheadFactory create(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider) {
    return new ProductApiModule_GetTypeAheadFactory(module, bannerManagerProvider, productServiceProvider, networkManagerProvider);
  }

  public static ProductServiceApi.getTypeAhead getTypeAhead(ProductApiModule instance,
      IBannerManager manager, ProductService service,
      NetworkRequestManager networkRequestManager) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getTypeAhead(manager, service, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
