/*
 * Holds one product's nutrition panel as nullable fields: a list of top entries, named nutrients,
 * and disclaimer and ingredient text.
 */
package com.allelin.domain.productGrocery.entries

/**
 * Not a data class, so two instances are equal only if they are the same object.
 */
class NutritionFactEntry(
    val topNutrition: List<NutritionEntry>?,
    val calories: NutritionEntry?,
    val totalFat: NutritionEntry?,
    val totalCarbohydrate: NutritionEntry?,
    val protein: NutritionEntry?,
    val potassium: NutritionEntry?,
    val microNutrition: NutritionEntry?,
    val cholesterol: NutritionEntry?,
    val sodium: NutritionEntry?,
    val disclaimer: String?,
    val ingredients: String?
)
