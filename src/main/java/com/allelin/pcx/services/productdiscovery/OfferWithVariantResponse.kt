package com.allelin.pcx.services.productdiscovery

/*
* The class represents offer with variant response from server
*/
data class OfferWithVariantResponse(
    val brand: String,
    val shortDescription: String,
    val title: String,
    val offer: DeliveryOfferResponse,
    val variantTheme: VariantThemeResponse
)
