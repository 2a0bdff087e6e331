/*
 * Builds a PDPNutritionModel from a grocery product's name, nutrition, ingredients, disclaimer and
 * nutrition list, passed by position in that order.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IGroceryProductDetails

import io.reactivex.functions.Function

internal object GroceryPdpViewModelInitWithNutritionModelClosure : Function<IGroceryProductDetails, PDPNutritionModel> {
    override fun apply(it: IGroceryProductDetails)=  PDPNutritionModel(
        it.name,
        it.nutrition,
        it.ingredients,
        it.disclaimer,
        it.nutritionList
    )
}
