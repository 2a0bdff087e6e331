/*
 * Groups a disclaimer mapped from nutritionDisclaimer, ingredients, and per-serving, micro and top
 * nutrient arrays.
 */
package com.allelin.common.api.models.product;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Nutrition {
    @SerializedName("nutritionDisclaimer")
    private String disclaimer;

    private Ingredients ingredients;
    private Nutrient[] nutrientsPerServing;
    private Nutrient[] microNutrients;
    private Nutrient[] topNutrients;
}
