/*
 * Adds vendor name, specifications and shipping rates to the shared product details.
 */
package com.allelin.pdp.interfaces

interface IMarketplaceProductDetails: IProductDetails {
	val vendorName: String
	val specifications: List<Specification>
	val shippingRates: List<ShippingRate>
}
