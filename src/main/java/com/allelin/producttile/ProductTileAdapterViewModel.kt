/*
 * Bundles what a product tile adapter draws on: the tile service, a favourites stream, an
 * analytics controller, optional add-to-cart context and a per-offer quantity map derived from the
 * orders stream.
 */
package com.allelin.producttile

import com.allelin.analytics.product.AddToCartAnalyticsContextData
import com.allelin.onlinecart.Order
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.producttile.models.ProductTileService
import io.reactivex.Observable

open class ProductTileAdapterViewModel(
    val service: ProductTileService,
    favorites: Observable<List<String>>,
    orders: Observable<List<Order>>,
    val analyticsController: PcxAnalyticsController
) {
    val favorites: Observable<List<String>> = favorites
    val quantities: Observable<Map<String, Int>> =
        orders.map {
            // Flattens the entries of all orders and keys them by offer id. If one offer appears
            // in several entries, associate keeps the last quantity, so entries (A,1) then (A,3)
            // give A to 3.
            it.flatMap { order -> order.entries }.associate { entry ->
                entry.offer.offerId to entry.quantity
            }
        }

    var addToCartAnalyticsContextData: AddToCartAnalyticsContextData? = null
}
