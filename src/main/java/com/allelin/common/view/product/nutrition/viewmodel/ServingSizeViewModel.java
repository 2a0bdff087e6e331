/*
 * Builds the one-line serving summary shown above a nutrition table from a nutrition object's top
 * nutrients. The constructor computes the text once through getServingSize, so the string is fixed
 * for the life of the instance. Equality and hashing use only the id.
 */
package com.allelin.common.view.product.nutrition.viewmodel;

import android.content.res.Resources;

import com.allelin.cnc.R;
import com.allelin.common.util.LDArray;
import com.allelin.pdp.viewmodels.PDPNutrient;
import com.allelin.pdp.viewmodels.PDPNutrition;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString
public class ServingSizeViewModel {
    private static final char SEMICOLON_CHARACTER = ';';
    private static final char EMPTY_SPACE_CHARACTER = ' ';
    private static final String PER_SERVE_SIZE_KEY = "perservesizeamt";
    private static final String CALORIES_KEY = "calories";
    @EqualsAndHashCode.Include
    private final String id;
    private final String size;
    private final boolean multiPackEnabled;

    /**
     * nutrition must be non-null, because its top nutrients are read here.
     */
    public ServingSizeViewModel(Resources resources, String id, PDPNutrition nutrition, boolean multiPackEnabled) {
        this.id = id;
        this.multiPackEnabled = multiPackEnabled;
        this.size = getServingSize(resources, nutrition.getTopNutrients());
    }

    /**
     * Returns an empty string when there are no top nutrients. Otherwise it joins up to two parts:
     * the localized serving label with the serving amount, and the calories name with its amount,
     * separated by "; ". For example, a serving amount of 30g and a calories entry named Calories
     * with 120 give "<serving label> 30g; Calories 120". With only the calories entry present, the
     * result is "Calories 120". Either part is skipped when its entry or a field it needs is null.
     */
    private static String getServingSize(Resources resources, PDPNutrient[] topNutrients) {
        if(topNutrients == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        // Only the first entry with a matching code is used, and later duplicates are ignored.
        PDPNutrient serve = LDArray.filterFirst(topNutrients, x -> PER_SERVE_SIZE_KEY.equals(x.getCode()));
        if(serve != null) {
            final String amount = serve.getInGram();
            if(amount != null) {
                stringBuilder.append(resources.getString(R.string.pdp_nutrition_serving))
                        .append(EMPTY_SPACE_CHARACTER)
                        .append(amount);
            }
        }

        PDPNutrient calories = LDArray.filterFirst(topNutrients, x -> CALORIES_KEY.equals(x.getCode()));
        if(calories != null) {
            final String code = calories.getName();
            final String amount = calories.getInGram();
            if(code != null && amount != null) {
                // The separator is added only when the serving part was written, so the result
                // never begins with a semicolon.
                if(stringBuilder.length() > 0) {
                    stringBuilder.append(SEMICOLON_CHARACTER).append(EMPTY_SPACE_CHARACTER);
                }
                stringBuilder.append(code).append(EMPTY_SPACE_CHARACTER).append(amount);
            }
        }
        return stringBuilder.toString();
    }
}
