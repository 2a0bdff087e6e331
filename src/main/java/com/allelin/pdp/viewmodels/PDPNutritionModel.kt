package com.allelin.pdp.viewmodels

/**
 * Nutrition model.
 * @param productName The name of the product
 * @param nutrition Nutrition for product
 * @param ingredients ingredients for product
 * @param disclaimer Disclaimer for product
 * @param nutritionList List of nutrition for product
 *
 */
data class PDPNutritionModel(
    val productName: String?,
    val nutrition: PDPNutrition?,
    val ingredients: PDPIngredients?,
    val disclaimer: String?,
    val nutritionList: List<PDPNutrition>?
    )
