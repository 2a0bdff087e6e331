/*
 * Carries one marketplace offer's product-page data, immutable except for the stepper item.
 */
package com.allelin.pcx.pdp

import com.allelin.cart.ProductPrice
import com.allelin.pdp.interfaces.IMarketplaceProductDetails
import com.allelin.pdp.interfaces.IPDStepperItem
import com.allelin.pdp.interfaces.ShippingRate
import com.allelin.pdp.interfaces.Specification

/**
 * Data-class equality and copy include stepperItem, the only var, so mutating it changes equals
 * and hashCode results.
 */
data class MarketplaceProductDetails(
    override val name: String,
    override val quantity: Int,
    override val description: String,
    override val images: List<String>,
    override val brand: String,
    override val productPrice: ProductPrice,
    override var stepperItem: IPDStepperItem?,
    override val vendorName: String,
    override val shippingRates: List<ShippingRate>,
    override val number: String,
    override val specifications: List<Specification>,
) : IMarketplaceProductDetails {
    /**
     * Empty companion, kept as a receiver for extension factories.
     */
    companion object
}
