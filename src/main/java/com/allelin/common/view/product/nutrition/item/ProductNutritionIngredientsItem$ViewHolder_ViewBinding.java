/*
 * Binds the ingredients view holder's text view and divider to the views with matching ids in the
 * item layout, and clears both on unbind. The constructor throws at once if either id is missing.
 * unbind may run only once, because it nulls the target before clearing the fields.
 */
package com.allelin.common.view.product.nutrition.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class ProductNutritionIngredientsItem$ViewHolder_ViewBinding implements Unbinder {
  private ProductNutritionIngredientsItem.ViewHolder target;

  public ProductNutritionIngredientsItem$ViewHolder_ViewBinding(ProductNutritionIngredientsItem.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.ingredients_description, "field 'textView'", LDTextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    ProductNutritionIngredientsItem.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws here instead of touching a detached
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.dividerView = null;
  }
}
