/*
 * A nutrient whose JSON fields nutrientsPercent and nutrientsInGram map to percent and inGram,
 * with sub-nutrients nesting the same type.
 */
package com.allelin.pdp.datamodels

import com.google.gson.annotations.SerializedName

data class Nutrient(
    val code: String,
    val name: String,
    @SerializedName("nutrientsPercent")
    val percent: String,
    @SerializedName("nutrientsInGram")
    val inGram: String,
    val subNutrients: Array<Nutrient>
): PDPDataModel()
