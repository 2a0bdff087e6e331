/*
 * Holds one product's tile state: constructor values feed ready-made price, was-price and unit
 * texts, while a lazily built stepper view model owns the quantity. Set service, and any analytics
 * fields, before anything reads stepperViewModel or quantity, because the stepper is built once
 * from the values present then.
 */
package com.allelin.producttile.models

import com.allelin.analytics.product.AddToCartAnalyticsContextData
import com.allelin.onlinecart.FulfillmentType
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pcxcore.formatCurrency
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.allelin.producttile.ProductTileStepperViewModel
import com.allelin.producttile.R
import com.allelin.producttile.analytics.ProductTileAnalyticsKeys
import java.math.BigDecimal

/**
 * Only constructor parameters take part in the generated equals, hashCode and copy, so a copy
 * starts with service, analytics fields and isInFavourites unset.
 */
data class ProductTileModel(
    val id: String,
    val title: String?,
    val imageUrl: String?,
    val previouslyPurchased: Boolean,
    val deals: List<TileDeal>?,
    val pcoPoints: Int?,
    val promoType: String?,
    val isShoppable: Boolean,
    var isCartShoppable: Boolean,
    val brand: String?,
    var articleNumber: String,
    val formattedDisplayUom: String?,
    val uom: String?,
    val interval: Int,
    val minQuantity: BigDecimal,
    val maxQuantity: BigDecimal,
    val isWeighted: Boolean,
    val isEstimated: Boolean,
    val price: BigDecimal?,
    private val wasPrice: BigDecimal?
) : PcxProductTileModel() {
    var analyticsContextData: AddToCartAnalyticsContextData? = null
    var analyticsController: PcxAnalyticsController? = null

    internal var isInFavourites = false
    var service: ProductTileService? = null

    val estimatedTag: StringResourceAccessor =
        if (isEstimated) {
            StringResourceAccessor(R.string.product_estimated_price)
        } else {
            StringResourceAccessor.empty
        }

    val formattedPrice = price.formatCurrency
    val formattedWasPrice = wasPrice?.formatCurrency
    val hasWasPrice = wasPrice != null
    /**
     * A non-shoppable product that has a wasPrice still reports hasWasPrice as true.
     */
    val shouldDisplayWasPrice = isShoppable && hasWasPrice

    /**
     * The !! throws if service is still null at first access. toInt drops fractions, so 2.5
     * becomes 2, and later changes to isCartShoppable or the analytics fields never reach an
     * existing stepper.
     */
    val stepperViewModel: ProductTileStepperViewModel
        by lazy {
            ProductTileStepperViewModel(
                id = id,
                fulfillmentType = FulfillmentType.pickup,
                interval = interval,
                maxQuantity = maxQuantity.toInt(),
                minQuantity = minQuantity.toInt(),
                isShoppable = isShoppable,
                isCartShoppable = isCartShoppable,
                price = price,
                articleNumber = articleNumber,
                isWeighted = isWeighted,
                service = service!!,
                uom = uom,
                productsAnalyticsData = productAnalyticsData,
                analyticsContextData = analyticsContextData,
                analyticsController = analyticsController
            )
        }

    var quantity: Int
        get() = stepperViewModel.quantity
        set(value) {
            stepperViewModel.quantity = value
        }

    /**
     * The tag is resolved through callback only when its id is not -1. Example: callback gives
     * "est." and the unit is "per kg", so fold builds "est. per kg " and trim gives "est. per kg";
     * without the tag, " per kg " trims to "per kg".
     */
    fun formattedUom(callback: (Int) -> String): String {
        return arrayOf(
            estimatedTag.takeIf { it.id != -1 }?.let { callback(estimatedTag.id) } ?: "",
            formattedDisplayUom
        ).filterNotNull().fold("") { acc, next ->
            "$acc$next "
        }.trim()
    }

    /**
     * A new map is built on every read, and name or brand is left out when null.
     */
    val productAnalyticsData: HashMap<IAnalyticsKey, Any>
        get() {
            val map = hashMapOf<IAnalyticsKey, Any>()
            title?.let {
                map[ProductTileAnalyticsKeys.ProductName] = it
            }
            brand?.let {
                map[ProductTileAnalyticsKeys.ProductBrand] = it
            }
            map[ProductTileAnalyticsKeys.ProductCatalog] = "grocery"
            return map
        }
}
