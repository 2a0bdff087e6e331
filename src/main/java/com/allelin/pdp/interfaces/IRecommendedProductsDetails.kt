/*
 * Describes one recommended product tile: prices and quantity bounds as BigDecimal, deals, points
 * and display text. It does not extend IProductDetails, and interval is its only nullable member.
 */
package com.allelin.pdp.interfaces

import com.allelin.producttile.models.TileDeal
import java.math.BigDecimal

interface IRecommendedProductsDetails {
	val productId: String
	val wasPriceValue: BigDecimal
	val imageUrl: String
	val tileDeals: List<TileDeal>
	val maxQuantity: BigDecimal
	val promoTypeValue: String
	val minQuantity: BigDecimal
	val price: BigDecimal
	val weighted: Boolean
	val isEstimated: Boolean
	val shoppable: Boolean
	val baseUnit: String
	val pcoPoints: Int
	val interval:Int?
	val isPreviouslyPurchase:Boolean
	val detailsValue:String
	val title:String
	val articleNumber:String
	val brand:String
	val formattedDisplayUom:String
}
