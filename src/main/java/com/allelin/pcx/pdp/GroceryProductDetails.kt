/*
 * Holds one grocery product's detail values as an immutable-by-default data class that satisfies
 * IGroceryProductDetails, with only the stepper item reassignable.
 */
package com.allelin.pcx.pdp

import com.allelin.cart.ISubstitutionData
import com.allelin.cart.ProductPrice
import com.allelin.pdp.datamodels.ComparisonPrice
import com.allelin.pdp.datamodels.HealthIcon
import com.allelin.pdp.datamodels.ProductDeal
import com.allelin.pdp.datamodels.SafetyIcon
import com.allelin.pdp.interfaces.IGroceryProductDetails
import com.allelin.pdp.interfaces.IPDStepperItem
import com.allelin.pdp.viewmodels.PDPIngredients
import com.allelin.pdp.viewmodels.PDPNutrition

/**
 * Parameters with defaults sit between required ones, so callers that skip optional fields must
 * pass the later arguments by name. Because stepperItem is a var in the primary constructor, it
 * takes part in the generated equals, hashCode and copy, so reassigning it changes equality and
 * the hash of an instance already stored in a hash-based collection.
 */
data class GroceryProductDetails(
    override val name: String,
    override val quantity: Int,
    override val substitutionData: ISubstitutionData,
    override val description: String,
    override val number: String,
    override val origin: String? = null,
    override val safetyList: List<SafetyIcon>? = null,
    override val healthList: List<HealthIcon>? = null,
    override val nutrition: PDPNutrition? = null,
    override val nutritionList: List<PDPNutrition>? = null,
    override val ingredients: PDPIngredients? = null,
    override val disclaimer: String? = null,
    override val nutritionVisible: Boolean = false,
    override val images: List<String>,
    override val isInFavourites: Boolean,
    override val promoType: String? = null,
    override val loyaltyPoints: Int? = null,
    override val brand: String,
    override val productPrice: ProductPrice,
    override val baseUnit: String,
    override val comparisonPrices: List<ComparisonPrice>,
    override val deals: List<ProductDeal>,
    override val minOrderQuantity: Int,
    override val maxOrderQuantity: Int,
    override var stepperItem: IPDStepperItem? = null,
    override val interval: Int,
    override val isWeighted: Boolean,
    override val sellingType: IGroceryProductDetails.SellingType?
) : IGroceryProductDetails {

    /**
     * Declares no members; extension functions written for GroceryProductDetails.Companion can
     * still be called through the class name.
     */
    companion object
}
