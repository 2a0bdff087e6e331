package com.allelin.pdp.viewmodels

/**
 * Nutrition data model.
 *
 * @param productName Product name
 * @param disclaimer Disclaimer text
 * @param ingredients Ingredients for the product
 * @param nutrientsPerServing Nutrients per serving for this product
 * @param microNutrients Micro nutrients for this product
 * @param topNutrients Top nutrients for this product
 * */
data class PDPNutrition(
    val productName: String,
    val disclaimer: String?,
    val ingredients: PDPIngredients?,
    val nutrientsPerServing: Array<PDPNutrient>?,
    val microNutrients: Array<PDPNutrient>?,
    val topNutrients: Array<PDPNutrient>?
)
