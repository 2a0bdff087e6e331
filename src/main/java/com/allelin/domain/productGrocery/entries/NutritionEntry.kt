/*
 * Recursive nutrient value: string gram and percent amounts plus optional nested sub-nutrients.
 */
package com.allelin.domain.productGrocery.entries

data class NutritionEntry(val code: String?, val valueInGram: String?, val valuePercent: String?, val subNutrients: List<NutritionEntry>?)
