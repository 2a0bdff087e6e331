/*
 * Assigns a disclaimer view holder's text view from the item layout and clears it on unbind. A
 * missing or mistyped disclaimer view makes binding throw an error naming textView. Unbinding a
 * second time throws because the target is already cleared.
 */
package com.allelin.common.view.product.nutrition.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

/**
 * Gen code for {@link ProductNutritionDisclaimerItem.ViewHolder}.
 */
public class ProductNutritionDisclaimerItem$ViewHolder_ViewBinding implements Unbinder {
  private ProductNutritionDisclaimerItem.ViewHolder target;

  public ProductNutritionDisclaimerItem$ViewHolder_ViewBinding(final ProductNutritionDisclaimerItem.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'textView'", LDTextView.class);
  }

  @Override
  public void unbind() {
    ProductNutritionDisclaimerItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
