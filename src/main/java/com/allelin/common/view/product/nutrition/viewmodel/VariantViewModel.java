/*
 * Assembles every nutrition row for one product variant: optional disclaimer, ingredients and
 * serving-size models, plus two flat lists of nutrient rows. The constructor creates each part
 * only when its source is non-null, so any getter may return null. Each model gets a random UUID
 * id, so a rebuilt variant's models never equal earlier ones. Nutrients per serving are filtered
 * and ordered by a fixed key list. Both nutrient arrays are then flattened depth-first by
 * getNutrientViewModels, which decides which row is last in the variant and in its section.
 */
package com.allelin.common.view.product.nutrition.viewmodel;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.allelin.common.util.LDArray;
import com.allelin.pdp.viewmodels.PDPNutrient;
import com.allelin.pdp.viewmodels.PDPNutrition;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VariantViewModel {

    /**
     * Fixed order and whitelist for nutrients per serving. Codes not listed here are dropped by
     * sortNutrientsPerSaving.
     */
    private static String[] nutrientKeysSortOrder = {"totalfat", "cholesterol", "sodium", "totalcarbohydrate", "protein"};

    public DisclaimerViewModel disclaimerViewModel;
    private ServingSizeViewModel servingSizeViewModel;
    IngredientsViewModel ingredientsViewModel;
    List<NutrientViewModel> nutrientPerServingViewModels;
    List<NutrientViewModel> microNutrientViewModels;

    public DisclaimerViewModel getDisclaimerViewModel() {
        return disclaimerViewModel;
    }

    public ServingSizeViewModel getServingSizeViewModel() {
        return servingSizeViewModel;
    }

    public IngredientsViewModel getIngredientsViewModel() {
        return ingredientsViewModel;
    }

    public List<NutrientViewModel> getNutrientPerServingViewModels() {
        return nutrientPerServingViewModels;
    }

    public List<NutrientViewModel> getMicroNutrientViewModels() {
        return microNutrientViewModels;
    }

    public VariantViewModel(Resources resources, PDPNutrition nutrition, String disclaimer, String ingredients, boolean multiPackEnabled) {
        if(disclaimer != null) {
            String id = UUID.randomUUID().toString();
            this.disclaimerViewModel = new DisclaimerViewModel(id, disclaimer, multiPackEnabled);
        }

        if(ingredients != null) {
            String id = UUID.randomUUID().toString();
            this.ingredientsViewModel = new IngredientsViewModel(id, ingredients, multiPackEnabled);
        }

        // It is data from Nutrition table, including ServingSize
        if(nutrition != null) {
            //serving size
            String id = UUID.randomUUID().toString();
            // The serving size and both nutrient lists are built only when nutrition is non-null.
            this.servingSizeViewModel = new ServingSizeViewModel(resources, id, nutrition, multiPackEnabled);

            //nutrients per serving
            PDPNutrient[] microNutrients = LDArray.orEmpty(nutrition.getMicroNutrients(), PDPNutrient.class);
            PDPNutrient[] nutrientsPerServing = sortNutrientsPerSaving(LDArray.orEmpty(nutrition.getNutrientsPerServing(), PDPNutrient.class));
            // The per-serving rows can carry the variant-last mark only when there are no
            // micronutrients, because otherwise the micronutrient section follows and ends the
            // variant.
            this.nutrientPerServingViewModels = getNutrientViewModels(nutrientsPerServing, 0, microNutrients.length == 0, true, multiPackEnabled);

            //micronutrients
            this.microNutrientViewModels = getNutrientViewModels(microNutrients, 0, true, true, multiPackEnabled);
        }
    }

    /**
     * Builds a new array holding, in key order, the first nutrient that matches each key. For
     * example, input codes protein, sodium, fiber yield sodium then protein, and fiber is dropped.
     */
    private static PDPNutrient[] sortNutrientsPerSaving(PDPNutrient[] nutrientsPerServing) {
        ArrayList<PDPNutrient> result = new ArrayList<>();
        for(String key : nutrientKeysSortOrder) {
            PDPNutrient n = LDArray.filterFirst(nutrientsPerServing, x -> x.getCode().equals(key));
            if( n!= null) {
                result.add(n);
            }
        }
        return result.toArray(new PDPNutrient[0]);
    }

    /**
     * Flattens a nutrient tree depth-first, so each nutrient is followed at once by its
     * sub-nutrients at depth + 1. A row is marked last only when its caller allowed it, it is the
     * final entry at its level and it has no sub-nutrients. Otherwise the mark passes down to the
     * final sub-nutrient. Example: [A, B(B1, B2)] with both flags true gives A (0, false), B (0,
     * false), B1 (1, false), B2 (1, true). A null array yields an empty list, which also ends the
     * recursion.
     */
    @NonNull
    private static ArrayList<NutrientViewModel> getNutrientViewModels(PDPNutrient[] nutrients, int depth, boolean isVariantLast, boolean isSectionLast, boolean isMultiPackEnabled) {
        ArrayList<NutrientViewModel> list = new ArrayList<>();
        if(nutrients == null) {
            return list;
        }
        for(int i = 0 ; i < nutrients.length ; i++) {
            PDPNutrient nutrient = nutrients[i];
            String id = UUID.randomUUID().toString();
            NutrientViewModel vm = new NutrientViewModel(
                    id,
                    nutrient,
                    depth,
                    isVariantLast && (
                            nutrient.getSubNutrients() == null ||
                                    nutrient.getSubNutrients().length <= 0) && (i == nutrients.length - 1),
                    isSectionLast && (
                            nutrient.getSubNutrients() == null ||
                                    nutrient.getSubNutrients().length <= 0) && (i == nutrients.length - 1),
                    isMultiPackEnabled);
            list.add(vm);
            // Sub-nutrients inherit the last flags only through the final entry, so rows under
            // earlier entries are never marked last.
            boolean isLastEntry = i == nutrients.length - 1;
            list.addAll(getNutrientViewModels(nutrient.getSubNutrients(), depth + 1, isVariantLast && isLastEntry, isSectionLast && isLastEntry, isMultiPackEnabled));
        }
        return list;
    }
}
