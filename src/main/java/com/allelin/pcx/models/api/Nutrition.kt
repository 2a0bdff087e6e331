/*
 * Holds one nutrient entry as nullable strings, with further entries nested recursively in
 * subNutrients.
 */
package com.allelin.pcx.models.api

data class Nutrition(
  val code: String?,
  val valueInGram: String?,
  val valuePercent: String?,
  val subNutrients: List<Nutrition>?
)
