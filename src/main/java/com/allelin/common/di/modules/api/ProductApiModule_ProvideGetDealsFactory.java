/*
 * Dagger factory for the deals function from ProductApiModule. It keeps the module and providers
 * for the banner manager, product service, network manager, database and page size. Every get()
 * pulls one value from each, unboxes the page size, and passes them to the static helper, which
 * calls the module method and fails on a null result.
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

public final class ProductApiModule_ProvideGetDealsFactory implements Factory<ProductServiceApi.getDeals> {
  private final ProductApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ProductService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Boxed page size; intValue() in get() throws a NullPointerException if the provider yields
   * null.
   */
  private final Provider<Integer> pageSizeProvider;

  public ProductApiModule_ProvideGetDealsFactory(ProductApiModule module,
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
  public ProductServiceApi.getDeals get() {
    // The order of values matches the module method's parameters. Since nothing is cached, each
    // get() makes the module build a new binding.
    return provideGetDeals(module, bannerManagerProvider.get(), serviceProvider.get(), networkRequestManagerProvider.get(), databaseProvider.get(), pageSizeProvider.get().intValue());
  }

  /**
   * Only records the arguments; the providers are not called here.
   */
  public static ProductApiModule_ProvideGetDealsFactory create(ProductApiModule module,
      Provider<IBannerManager> bannerManagerProvider, Provider<ProductService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider, Provider<Integer> pageSizeProvider) {
    return new ProductApiModule_ProvideGetDealsFactory(module, bannerManagerProvider, serviceProvider, networkRequestManagerProvider, databaseProvider, pageSizeProvider);
  }

  public static ProductServiceApi.getDeals provideGetDeals(ProductApiModule instance,
      IBannerManager manager, ProductService service,
      NetworkRequestManager networkRequestManager, LDDatabase database, int pageSize) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGetDeals(manager, service, networkRequestManager, database, pageSize), "Cannot return null from a non-@Nullable @Provides method");
  }
}
