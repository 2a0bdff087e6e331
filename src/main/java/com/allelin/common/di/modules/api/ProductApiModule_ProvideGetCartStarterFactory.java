/*
 * Dagger factory for the search function, which ProductApiModule produces from
 * provideGetCartStarter. It holds the module and providers for the banner manager, product
 * service, network manager, database and page size. Each get() reads every provider in parameter
 * order, unboxes the page size, and calls the static helper. The helper runs the module method and
 * rejects a null result.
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

/**
 * The produced type is ProductServiceApi.search, even though the factory and module method carry
 * the cart-starter name.
 */
public final class ProductApiModule_ProvideGetCartStarterFactory implements Factory<ProductServiceApi.search> {
  private final ProductApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<NetworkRequestManager> networkManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Boxed integer that get() unboxes with intValue(); a null from this provider would throw a
   * NullPointerException there.
   */
  private final Provider<Integer> pageSizeProvider;

  public ProductApiModule_ProvideGetCartStarterFactory(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider,
      Provider<LDDatabase> databaseProvider, Provider<Integer> pageSizeProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.productServiceProvider = productServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.databaseProvider = databaseProvider;
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public ProductServiceApi.search get() {
    // The database value is drawn and passed along with the rest. All six values are fetched
    // afresh on every call.
    return provideGetCartStarter(module, bannerManagerProvider.get(), productServiceProvider.get(), networkManagerProvider.get(), databaseProvider.get(), pageSizeProvider.get().intValue());
  }

  /**
   * Static creator equivalent to the constructor; no provider runs until get().
   */
  public static ProductApiModule_ProvideGetCartStarterFactory create(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductService> productServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider,
      Provider<LDDatabase> databaseProvider, Provider<Integer> pageSizeProvider) {
    return new ProductApiModule_ProvideGetCartStarterFactory(module, bannerManagerProvider, productServiceProvider, networkManagerProvider, databaseProvider, pageSizeProvider);
  }

  public static ProductServiceApi.search provideGetCartStarter(ProductApiModule instance,
      IBannerManager manager, ProductService service,
      NetworkRequestManager networkRequestManager, LDDatabase database, int pageSize) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGetCartStarter(manager, service, networkRequestManager, database, pageSize), "Cannot return null from a non-@Nullable @Provides method");
  }
}
