package com.allelin.pcx.pdp

import com.allelin.cart.ProductPrice
import com.allelin.discovery.repository.DeliveryOffer
import com.allelin.discovery.repository.MarketplaceProduct
import com.allelin.discovery.repository.Specification
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.pdp.interfaces.ShippingRate

fun DeliveryOffer.getProductPrice(): ProductPrice = ProductPrice.from(price, wasPrice, salePrice)

fun MarketplaceProductDetails.Companion.from(
    pdpResponse: MarketplaceProduct,
    cart: IOnlineCart,
): List<MarketplaceProductDetails> {
    // Throws NoSuchElementException when there are no variants or the first variant has no offers;
    // this id is used for the cart lookup below.
    val offerId = pdpResponse.variants.first().offers.first().offerId
    // map to see if this offer has been added into cart or not
    val oosItemQuantity = cart.orders.map { it.entries }.flatten().filter { it.offer is MarketplaceOffer }.firstOrNull {
        (it.offer as MarketplaceOffer).offer.offerId == offerId
    }?.quantity ?: 0

    // Yields one detail per offer across all variants, flattened, each with its own
    // quantity and number.
    return pdpResponse.variants.map { variant ->
        variant.offers.map { offer ->
            MarketplaceProductDetails(
                name = pdpResponse.title,
                quantity = if (offer.offerId == offerId) oosItemQuantity else cart.orders.map { it.entries }.flatten()
                    .filter { it.offer is MarketplaceOffer }.firstOrNull {
                        (it.offer as MarketplaceOffer).offer.offerId == offer.offerId
                    }?.quantity ?: 0,
                description = pdpResponse.longDescription,
                images = offer.media?.images ?: emptyList(),
                brand = pdpResponse.brand,
                productPrice = offer.getProductPrice(),
                stepperItem = null,
                vendorName = offer.sellerName,
                shippingRates = offer.fulfillment.rates.map {
                    ShippingRate(
                        it.unit.toString(),
                        it.name,
                        it.carrierService.toString(),
                        it.duration,
                    )
                },
                number = offer.offerId,
                specifications = variant.specifications.map { it.toPdpSpecification() },
            )
        }
    }.flatten()
}


// Mapper functions
fun Specification.toPdpSpecification(): com.allelin.pdp.interfaces.Specification {
    // Qualified name avoids the clash with the imported repository Specification of the same
    // simple name.
    return com.allelin.pdp.interfaces.Specification(
        name,
        value,
    )
}
