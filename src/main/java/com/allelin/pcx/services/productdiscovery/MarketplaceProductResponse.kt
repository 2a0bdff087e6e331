package com.allelin.pcx.services.productdiscovery

/*
* The class represents product response from server
*/
data class MarketplaceProductResponse(
    val productType: String,
    val productId: String,
    val categoryId: String,
    val categoryName: String,
    val categoryPath: String,
    val title: String,
    val shortDescription: String,
    val longDescription: String,
    val brand: String,
    val variants: List<VariantResponse>,
    val attributes: List<CustomAttributeResponse>
)
