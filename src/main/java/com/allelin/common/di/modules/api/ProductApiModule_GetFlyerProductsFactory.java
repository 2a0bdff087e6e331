/*
 * Dagger factory for the flyer-products function from ProductApiModule. It stores the module and
 * one provider per dependency. On each get() it draws a value from every provider in the module
 * method's argument order and passes them to the static helper, which calls the module and rejects
 * a null result. No result is cached, so each get() runs the module method again.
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

public final class ProductApiModule_GetFlyerProductsFactory implements Factory<ProductServiceApi.getFlyerProducts> {
  private final ProductApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ProductService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Boxed because providers yield objects. get() unboxes it with intValue(), which throws a
   * NullPointerException if the provider returns null.
   */
  private final Provider<Integer> pageSizeProvider;

  public ProductApiModule_GetFlyerProductsFactory(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider, Provider<ProductService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider, Provider<Integer> pageSizeProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public ProductServiceApi.getFlyerProducts get() {
    // Providers are called in argument order on every request. A failure in any of them stops the
    // call before the module runs.
    return getFlyerProducts(module, bannerManagerProvider.get(), serviceProvider.get(), networkRequestManagerProvider.get(), databaseProvider.get(), pageSizeProvider.get().intValue());
  }

  /**
   * Static creator equivalent to the constructor; it only stores its arguments, so no provider is
   * touched until get().
   */
  public static ProductApiModule_GetFlyerProductsFactory create(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider, Provider<ProductService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider, Provider<Integer> pageSizeProvider) {
    return new ProductApiModule_GetFlyerProductsFactory(module, bannerManagerProvider, serviceProvider, networkRequestManagerProvider, databaseProvider, pageSizeProvider);
  }

  public static ProductServiceApi.getFlyerProducts getFlyerProducts(ProductApiModule instance,
      IBannerManager manager, ProductService service,
      NetworkRequestManager networkRequestManager, LDDatabase database, int pageSize) {
    // Throws a NullPointerException with this message if the module returns null rather than a
    // function.
    return Preconditions.checkNotNull(instance.getFlyerProducts(manager, service, networkRequestManager, database, pageSize), "Cannot return null from a non-@Nullable @Provides method");
  }
}
