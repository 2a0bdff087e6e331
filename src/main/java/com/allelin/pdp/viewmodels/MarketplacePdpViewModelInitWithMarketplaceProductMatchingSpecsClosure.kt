package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IMarketplaceProductDetails
import com.allelin.pdp.interfaces.Specification

import io.reactivex.functions.Function

internal class MarketplacePdpViewModelInitWithMarketplaceProductMatchingSpecsClosure(private val source: IPDPDataSource) : Function<List<IMarketplaceProductDetails>, IMarketplaceProductDetails> {

    /**
     * Returns the first product whose specifications cover the source's, else the first product;
     * an empty list would throw here.
     */
    override fun apply(products: List<IMarketplaceProductDetails>): IMarketplaceProductDetails {

        var specResult: IMarketplaceProductDetails? = null

        for (product in products) {
            // Remove specifications that does not has value or has NULL as value
            val specs: List<Specification> = product.specifications
                .filter { !it.value.isNullOrEmpty() && MarketplacePdpViewModel.NULL != it.value }
                .map {
                    // Titles and values are lowercased with all whitespace removed, so "Meet
                    // Temperature" and "meettemperature" compare equal.
                    Specification(it.title.toLowerCase().replace("\\s".toRegex(), ""), it.value?.toLowerCase()?.replace("\\s".toRegex(), ""))
                }

            // Use remained specifications for filtering query. For e.g. {"meet temperature":"frozen"}
            val productSpecifications: List<Specification> = source.productSpecifications
                .filter { !it.value.isNullOrEmpty() && MarketplacePdpViewModel.NULL != it.value }
                .map {
                    Specification(it.title.toLowerCase().replace("\\s".toRegex(), ""), it.value?.toLowerCase()?.replace("\\s".toRegex(), ""))
                }

            // Every normalized source specification must appear in this product's list; an empty
            // source list matches the first product.
            if (specs.containsAll(productSpecifications)) {
                specResult = product
                // Since we iterate product list, we should end interation after found the first product which match specifications
                break
            }
        }

        // No spec matched, return the first one
        return specResult ?: products[0]
    }
}
