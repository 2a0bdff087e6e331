/*
 * Nutrient entry whose percent and gram amounts map from nutrientsPercent and nutrientsInGram;
 * subNutrients nest entries into a tree.
 */
package com.allelin.common.api.models.product;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Nutrient {
    private String code;
    private String name;
    @SerializedName("nutrientsPercent")
    private String percent;
    @SerializedName("nutrientsInGram")
    private String inGram;
    private Nutrient[] subNutrients;
}
