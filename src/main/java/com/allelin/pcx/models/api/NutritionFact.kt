/*
 * Groups nutrient entries into an optional list plus named single entries, all nullable, alongside
 * free-text disclaimer and ingredients strings.
 */
package com.allelin.pcx.models.api

data class NutritionFact(
  val topNutrition: List<Nutrition>?,
  val calories: Nutrition?,
  val totalFat: Nutrition?,
  val totalCarbohydrate: Nutrition?,
  val protein: Nutrition?,
  val potassium: Nutrition?,
  val microNutrition: Nutrition?,
  val cholesterol: Nutrition?,
  val sodium: Nutrition?,
  val disclaimer: String?,
  val ingredients: String?
)
