package com.allelin.pdp.viewmodels

/**
 * PDPNutrient model.
 *
 * @param code Nutrient code
 * @param name Nutrient name
 * @param percent Percent value of nutrient
 * @param inGram value in gram of nutrient
 * @param subNutrients Nutrient array
 */
data class PDPNutrient(
    val code: String?,
    val name: String?,
    val percent: String?,
    val inGram: String?,
    val subNutrients: Array<PDPNutrient>?
)
