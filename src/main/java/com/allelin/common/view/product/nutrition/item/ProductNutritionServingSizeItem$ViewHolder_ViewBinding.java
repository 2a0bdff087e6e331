/*
 * Binds the serving-size view holder's title text view and divider to the views with matching ids
 * in the item layout, and clears them on unbind. Either id being missing makes the constructor
 * throw. unbind nulls its target before clearing, so calling it a second time throws.
 */
package com.allelin.common.view.product.nutrition.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class ProductNutritionServingSizeItem$ViewHolder_ViewBinding implements Unbinder {
  private ProductNutritionServingSizeItem.ViewHolder target;

  public ProductNutritionServingSizeItem$ViewHolder_ViewBinding(ProductNutritionServingSizeItem.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.top_nutrient_title, "field 'textView'", LDTextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    ProductNutritionServingSizeItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.dividerView = null;
  }
}
