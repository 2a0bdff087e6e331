/*
 * Wraps ProductDomainModule.provideProductFacadeV2DomainService in a Factory. Three Providers
 * supply the V2 API service, a NetworkRequestManager and an IPageSizeProvider, and get() resolves
 * them in that order. The static module method then builds the domain service, and
 * Preconditions.checkNotNull checks it before it is returned. No module instance is stored because
 * the provider method is static on an interface.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.pcx.IPageSizeProvider;
import com.allelin.pcx.domain.product.services.ProductFacadeV2DomainService;
import com.allelin.pcx.services.ProductFacadeV2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDomainModule_ProvideProductFacadeV2DomainServiceFactory implements Factory<ProductFacadeV2DomainService> {
  private final Provider<ProductFacadeV2Service> apiServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * Despite its name, this field is a Provider of an IPageSizeProvider; calling get() on it yields
   * the page-size provider object that is passed to the module.
   */
  private final Provider<IPageSizeProvider> pageSizeProvider;

  public ProductDomainModule_ProvideProductFacadeV2DomainServiceFactory(
      Provider<ProductFacadeV2Service> apiServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IPageSizeProvider> pageSizeProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public ProductFacadeV2DomainService get() {
    // Every call reaches the module method, which calls networkRequestManager.refresh() again and
    // builds a new domain service. Getting one instance per component relies on the graph caching
    // this factory.
    return provideProductFacadeV2DomainService(apiServiceProvider.get(), networkRequestManagerProvider.get(), pageSizeProvider.get());
  }

  public static ProductDomainModule_ProvideProductFacadeV2DomainServiceFactory create(
      Provider<ProductFacadeV2Service> apiServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IPageSizeProvider> pageSizeProvider) {
    return new ProductDomainModule_ProvideProductFacadeV2DomainServiceFactory(apiServiceProvider, networkRequestManagerProvider, pageSizeProvider);
  }

  public static ProductFacadeV2DomainService provideProductFacadeV2DomainService(
      ProductFacadeV2Service apiService, NetworkRequestManager networkRequestManager,
      IPageSizeProvider pageSizeProvider) {
    return Preconditions.checkNotNull(ProductDomainModule.provideProductFacadeV2DomainService(apiService, networkRequestManager, pageSizeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
