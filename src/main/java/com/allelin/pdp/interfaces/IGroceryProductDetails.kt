/*
 * Extends the shared product details contract with grocery-only data: the selling mode, order
 * quantity limits and step, nutrition, ingredients, health and safety icons, deals, points and
 * substitution data.
 */
package com.allelin.pdp.interfaces

import com.allelin.cart.ISubstitutionData
import com.allelin.pdp.datamodels.ComparisonPrice
import com.allelin.pdp.datamodels.HealthIcon
import com.allelin.pdp.datamodels.ProductDeal
import com.allelin.pdp.datamodels.SafetyIcon
import com.allelin.pdp.viewmodels.PDPIngredients
import com.allelin.pdp.viewmodels.PDPNutrition

interface IGroceryProductDetails: IProductDetails {
	/**
	 * The three ways an item can be sold; sellingType is nullable, so an item may have none of
	 * them.
	 */
	enum class SellingType {
		SOLD_BY_WEIGHT,
		SOLD_BY_EACH_PRICED_BY_WEIGHT,
		SOLD_BY_EACH
	}
	val isWeighted: Boolean
	val origin: String?
	val ingredients: PDPIngredients?
	val isInFavourites: Boolean
	val nutrition: PDPNutrition?
	val nutritionVisible: Boolean
	/**
	 * These three members have the same names as those in IPDStepperItem.
	 */
	val minOrderQuantity: Int
	val maxOrderQuantity: Int
	val interval: Int
	val nutritionList: List<PDPNutrition>?
	val disclaimer: String?
	val healthList: List<HealthIcon>?
	val safetyList: List<SafetyIcon>?
	val comparisonPrices: List<ComparisonPrice>
	val loyaltyPoints: Int?
	val deals: List<ProductDeal>
	val sellingType: SellingType?
	val promoType: String?
	val substitutionData: ISubstitutionData
	val baseUnit: String
}
