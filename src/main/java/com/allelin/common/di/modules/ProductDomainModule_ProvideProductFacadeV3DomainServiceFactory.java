/*
 * Wraps ProductDomainModule.provideProductFacadeV3DomainService in a Factory. It holds Providers
 * for the V3 API service, a NetworkRequestManager and an IPageSizeProvider. get() resolves the
 * three in that order, passes them to the static module method and null-checks the domain service
 * it returns. As with the V2 factory, nothing is cached and no module instance exists.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.pcx.IPageSizeProvider;
import com.allelin.pcx.domain.product.services.ProductFacadeV3DomainService;
import com.allelin.pcx.services.ProductFacadeV3Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDomainModule_ProvideProductFacadeV3DomainServiceFactory implements Factory<ProductFacadeV3DomainService> {
  private final Provider<ProductFacadeV3Service> apiServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * This is a Provider of an IPageSizeProvider, not the page-size provider itself; its get()
   * supplies the object passed as the third module argument.
   */
  private final Provider<IPageSizeProvider> pageSizeProvider;

  public ProductDomainModule_ProvideProductFacadeV3DomainServiceFactory(
      Provider<ProductFacadeV3Service> apiServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IPageSizeProvider> pageSizeProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public ProductFacadeV3DomainService get() {
    // Each invocation triggers another refresh() on the resolved NetworkRequestManager and a new
    // ProductFacadeV3DomainService, so the singleton behaviour comes from the graph wrapping this
    // factory.
    return provideProductFacadeV3DomainService(apiServiceProvider.get(), networkRequestManagerProvider.get(), pageSizeProvider.get());
  }

  public static ProductDomainModule_ProvideProductFacadeV3DomainServiceFactory create(
      Provider<ProductFacadeV3Service> apiServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IPageSizeProvider> pageSizeProvider) {
    return new ProductDomainModule_ProvideProductFacadeV3DomainServiceFactory(apiServiceProvider, networkRequestManagerProvider, pageSizeProvider);
  }

  public static ProductFacadeV3DomainService provideProductFacadeV3DomainService(
      ProductFacadeV3Service apiService, NetworkRequestManager networkRequestManager,
      IPageSizeProvider pageSizeProvider) {
    return Preconditions.checkNotNull(ProductDomainModule.provideProductFacadeV3DomainService(apiService, networkRequestManager, pageSizeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
