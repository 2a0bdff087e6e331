/*
 * Binds the nutrient view holder's title, grams and percentage text views to the views with
 * matching ids in the item layout, and clears them on unbind. The constructor throws at once if
 * any of the three ids is missing. unbind nulls its target first, so calling it a second time
 * throws rather than clearing twice.
 */
package com.allelin.common.view.product.nutrition.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class ProductNutritionNutrientItem$ViewHolder_ViewBinding implements Unbinder {
  private ProductNutritionNutrientItem.ViewHolder target;

  public ProductNutritionNutrientItem$ViewHolder_ViewBinding(ProductNutritionNutrientItem.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.nutrient_title, "field 'titleTextView'", LDTextView.class);
    target.amountInGramTextView = Utils.findRequiredViewAsType(source, R.id.nutrient_in_gram, "field 'amountInGramTextView'", LDTextView.class);
    target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.nutrient_percentage, "field 'percentageTextView'", LDTextView.class);
  }

  @Override
  public void unbind() {
    ProductNutritionNutrientItem.ViewHolder target = this.target;
    // This guard is why unbind can be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.amountInGramTextView = null;
    target.percentageTextView = null;
  }
}
