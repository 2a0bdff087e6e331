/*
 * Nutrition data: a disclaimer read from nutritionDisclaimer, optional ingredients, and separate
 * lists of per-serving, micro and top nutrients.
 */
package com.allelin.pdp.datamodels

import com.google.gson.annotations.SerializedName

data class Nutrition(
    @SerializedName("nutritionDisclaimer")
    val disclaimer: String?,
    val ingredients: Ingredients?,
    val nutrientsPerServing: Array<Nutrient>,
    val microNutrients: Array<Nutrient>,
    val topNutrients: Array<Nutrient>
): PDPDataModel()
