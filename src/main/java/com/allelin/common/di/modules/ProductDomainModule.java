/*
 * Declares three singleton bindings that layer product services. Two are V2 and V3 domain
 * services, each built from its API service, a network request manager and a page-size provider.
 * The third is a ProductRepositoryProvider that receives both domain services plus a flag manager.
 * The graph must build both domain services before the repository provider, since its method takes
 * them as parameters.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.util.IFlagManager;
import com.allelin.pcx.IPageSizeProvider;
import com.allelin.pcx.domain.product.services.ProductFacadeV2DomainService;
import com.allelin.pcx.domain.product.services.ProductFacadeV3DomainService;
import com.allelin.pcx.services.ProductFacadeV2Service;
import com.allelin.pcx.services.ProductFacadeV3Service;
import com.allelin.repositories.ProductRepositoryProvider;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public interface ProductDomainModule {

    @Provides
    @Singleton
    static ProductFacadeV3DomainService provideProductFacadeV3DomainService(ProductFacadeV3Service service,
                                                                            NetworkRequestManager networkRequestManager,
                                                                            IPageSizeProvider pageSizeProvider) {
        // refresh() is called once, when this singleton is created, and the domain service gets
        // the value from that call rather than the manager itself.
        return new ProductFacadeV3DomainService(networkRequestManager.refresh(), service, pageSizeProvider);
    }

    @Provides
    @Singleton
    static ProductFacadeV2DomainService provideProductFacadeV2DomainService(ProductFacadeV2Service service,
                                                                            NetworkRequestManager networkRequestManager,
                                                                            IPageSizeProvider pageSizeProvider) {
        // Same wiring as the V3 service but with its own refresh() call, so creating the two
        // singletons calls the manager's refresh() twice in all.
        return new ProductFacadeV2DomainService(networkRequestManager.refresh(), service, pageSizeProvider);
    }

    @Provides
    @Singleton
    static ProductRepositoryProvider provideProductRepositoryProvider(IFlagManager flagManager,
                                                                      ProductFacadeV3DomainService productFacadeV3DomainService,
                                                                      ProductFacadeV2DomainService productFacadeV2DomainService) {
        // Receives the flag manager alongside both domain services, so both must resolve even if
        // only one is used later.
        return new ProductRepositoryProvider(flagManager, productFacadeV3DomainService, productFacadeV2DomainService);
    }
}
