/*
 * Supplies ProductSearchRepository by resolving five dependencies from providers and passing them
 * to the module's static provider method. Each get() produces a new anonymous repository, and
 * nothing is cached by this class.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.pcx.services.ProductFacadeV2Service;
import com.allelin.pcx.services.ProductSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductFacadeV2ServiceModule_ProvideProductFacadeV2SearchRepositoryFactory implements Factory<ProductSearchRepository> {
  /**
   * Providers are stored unresolved, so dependencies are looked up only when get() runs.
   */
  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<ProductFacadeV2Service> productFacadeV2ServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * The page size arrives boxed as an Integer and is unboxed when passed to the int parameter, so
   * a provider returning null would throw NullPointerException at that point.
   */
  private final Provider<Integer> pageSizeProvider;

  public ProductFacadeV2ServiceModule_ProvideProductFacadeV2SearchRepositoryFactory(
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductFacadeV2Service> productFacadeV2ServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider, Provider<Integer> pageSizeProvider) {
    this.bannerManagerProvider = bannerManagerProvider;
    this.productFacadeV2ServiceProvider = productFacadeV2ServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public ProductSearchRepository get() {
    // The provider calls follow the module method's parameter order: banner manager, service,
    // network manager, database, then page size.
    return provideProductFacadeV2SearchRepository(bannerManagerProvider.get(), productFacadeV2ServiceProvider.get(), networkRequestManagerProvider.get(), databaseProvider.get(), pageSizeProvider.get());
  }

  /**
   * Takes the same five providers as the constructor, in the same order.
   */
  public static ProductFacadeV2ServiceModule_ProvideProductFacadeV2SearchRepositoryFactory create(
      Provider<IBannerManager> bannerManagerProvider,
      Provider<ProductFacadeV2Service> productFacadeV2ServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider, Provider<Integer> pageSizeProvider) {
    return new ProductFacadeV2ServiceModule_ProvideProductFacadeV2SearchRepositoryFactory(bannerManagerProvider, productFacadeV2ServiceProvider, networkRequestManagerProvider, databaseProvider, pageSizeProvider);
  }

  public static ProductSearchRepository provideProductFacadeV2SearchRepository(
      IBannerManager bannerManager, ProductFacadeV2Service productFacadeV2Service,
      NetworkRequestManager networkRequestManager, LDDatabase database, int pageSize) {
    // A null repository from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(ProductFacadeV2ServiceModule.provideProductFacadeV2SearchRepository(bannerManager, productFacadeV2Service, networkRequestManager, database, pageSize), "Cannot return null from a non-@Nullable @Provides method");
  }
}
