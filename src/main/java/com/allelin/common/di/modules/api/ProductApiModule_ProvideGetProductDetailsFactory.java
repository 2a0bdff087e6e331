/*
 * Dagger factory for the product-details function from ProductApiModule. It stores the module and
 * providers for the banner manager, product service, network manager and database. Each get()
 * takes one value from every provider in the module method's parameter order and passes them to
 * the static helper, which invokes the module and rejects a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ProductService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductApiModule_ProvideGetProductDetailsFactory implements Factory<ProductServiceApi.getProductDetails> {
  private final ProductApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * Resolved on every get() and handed to the module method like the other dependencies.
   */
  private final Provider<LDDatabase> databaseProvider;

  public ProductApiModule_ProvideGetProductDetailsFactory(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.productServiceProvider = productServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductServiceApi.getProductDetails get() {
    // No page size is involved here, unlike the deals and flyer factories. All four providers are
    // called on each request.
    return provideGetProductDetails(module, bannerManagerProvider.get(), productServiceProvider.get(), networkRequestManagerProvider.get(), databaseProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; nothing is resolved until get().
   */
  public static ProductApiModule_ProvideGetProductDetailsFactory create(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    return new ProductApiModule_ProvideGetProductDetailsFactory(module, bannerManagerProvider, productServiceProvider, networkRequestManagerProvider, databaseProvider);
  }

  public static ProductServiceApi.getProductDetails provideGetProductDetails(ProductApiModule instance,
      IBannerManager manager, ProductService service,
      NetworkRequestManager networkRequestManager, LDDatabase database) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGetProductDetails(manager, service, networkRequestManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
