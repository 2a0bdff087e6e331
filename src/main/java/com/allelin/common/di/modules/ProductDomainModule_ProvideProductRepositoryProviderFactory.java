/*
 * Supplies a ProductRepositoryProvider to Dagger. It pulls a flag manager and the V3 and V2
 * product facade services from their providers and passes them to the static
 * ProductDomainModule.provideProductRepositoryProvider. No module instance is held because that
 * method is static. Nothing is stored between calls, so each get() fetches all three dependencies
 * again and builds a new result. A null from the module fails with a NullPointerException.
 */
package com.allelin.common.di.modules;

import com.allelin.common.util.IFlagManager;
import com.allelin.pcx.domain.product.services.ProductFacadeV2DomainService;
import com.allelin.pcx.domain.product.services.ProductFacadeV3DomainService;
import com.allelin.repositories.ProductRepositoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ProductRepositoryProvider}.
 */
public final class ProductDomainModule_ProvideProductRepositoryProviderFactory
    implements Factory<ProductRepositoryProvider> {
  private final Provider<IFlagManager> flagManagerProvider;
  private final Provider<ProductFacadeV3DomainService> v3ServiceProvider;
  private final Provider<ProductFacadeV2DomainService> v2ServiceProvider;

  public ProductDomainModule_ProvideProductRepositoryProviderFactory(
      Provider<IFlagManager> flagManagerProvider,
      Provider<ProductFacadeV3DomainService> v3ServiceProvider,
      Provider<ProductFacadeV2DomainService> v2ServiceProvider) {
    this.flagManagerProvider = flagManagerProvider;
    this.v3ServiceProvider = v3ServiceProvider;
    this.v2ServiceProvider = v2ServiceProvider;
  }

  @Override
  public ProductRepositoryProvider get() {
    // Providers are resolved in parameter order: flag manager, then the V3 service, then the V2
    // service. Each Provider decides whether it hands back a shared object or a new one.
    return provideProductRepositoryProvider(
        flagManagerProvider.get(), v3ServiceProvider.get(), v2ServiceProvider.get());
  }

  public static ProductDomainModule_ProvideProductRepositoryProviderFactory create(
      Provider<IFlagManager> flagManagerProvider,
      Provider<ProductFacadeV3DomainService> v3ServiceProvider,
      Provider<ProductFacadeV2DomainService> v2ServiceProvider) {
    return new ProductDomainModule_ProvideProductRepositoryProviderFactory(
        flagManagerProvider, v3ServiceProvider, v2ServiceProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies and need no Provider. The
   * null check turns a null from the module into a NullPointerException carrying the message
   * below, so no consumer receives null.
   */
  public static ProductRepositoryProvider provideProductRepositoryProvider(
      IFlagManager flagManager,
      ProductFacadeV3DomainService v3Service,
      ProductFacadeV2DomainService v2Service) {
    return Preconditions.checkNotNull(
        ProductDomainModule.provideProductRepositoryProvider(flagManager, v3Service, v2Service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
