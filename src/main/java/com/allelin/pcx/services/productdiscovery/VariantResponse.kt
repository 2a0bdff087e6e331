/*
 * Describes one product variant: the id and offers list are required, while theme, specifications,
 * custom specifications and attributes are nullable.
 */
package com.allelin.pcx.services.productdiscovery

data class VariantResponse(
    val variantId: String,
    val variantTheme: VariantThemeResponse?,
    val offers: List<DeliveryOfferResponse>,
    val specifications: ProductSpecificationResponse?,
    val customSpecifications: List<CustomSpecificationResponse>?,
    val attributes: List<CustomAttributeResponse>?,
)
