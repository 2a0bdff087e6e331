/*
 * Chooses the service behind the product category listing repository: the experience stored at
 * construction decides, per call, whether a new ProductRepository wraps the v3 or the v2 facade
 * service.
 */
package com.allelin.repositories

import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience
import com.allelin.common.util.Flag
import com.allelin.common.util.IFlagManager
import com.allelin.domain.productGrocery.IProductCategoryListingRepository
import com.allelin.domain.productGrocery.ProductRepository
import com.allelin.pcx.domain.product.services.ProductFacadeV2DomainService
import com.allelin.pcx.domain.product.services.ProductFacadeV3DomainService

class ProductRepositoryProvider(
    flagManager: IFlagManager,
    private val v3Service: ProductFacadeV3DomainService,
    private val v2Service: ProductFacadeV2DomainService
) {

    /**
     * Cast once here, so a flag manager entry of another type throws ClassCastException when the
     * provider is built.
     */
    private val productFacadeV3Flag: ProductFacadeV3Experience =
        flagManager[Flag.ProductFacadeV3] as ProductFacadeV3Experience

    /**
     * Each call builds a new repository and checks the given flag again.
     */
    fun provideProductCategoryListingRepository(flag: ProductFacadeV3Experience.Flag): IProductCategoryListingRepository =
        if (productFacadeV3Flag.isFlagActive(flag)) {
            // The same service instance fills both roles.
            ProductRepository(
                v3Service,
                v3Service
            )
        } else {
            ProductRepository(
                v2Service,
                v2Service
            )
        }
}
