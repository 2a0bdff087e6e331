/*
 * Passes its service, favorites stream, orders stream and analytics controller unchanged to
 * ProductTileAdapterViewModel and adds no behaviour of its own; being open, it can be subclassed
 * further.
 */
package com.allelin.producttile

import com.allelin.onlinecart.Order
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.producttile.models.ProductTileService
import io.reactivex.Observable

open class QuickShopProductTileAdapterViewModel(
    service: ProductTileService,
    favorites: Observable<List<String>>,
    orders: Observable<List<Order>>,
    analyticsController: PcxAnalyticsController
) : ProductTileAdapterViewModel(
    service = service,
    favorites = favorites,
    orders = orders,
    analyticsController = analyticsController
)
