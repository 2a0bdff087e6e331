/*
 * Assigns a nutrition header view holder's title text and chevron image from the item layout, and
 * nulls both on unbind. If either view is missing or of another type, binding throws an error
 * naming its field. A second unbind throws because the target reference has already been cleared.
 */
package com.allelin.common.view.product.nutrition.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

/**
 * Gen code for {@link ProductNutritionHeaderItem.ViewHolder}.
 */
public class ProductNutritionHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private ProductNutritionHeaderItem.ViewHolder target;

  public ProductNutritionHeaderItem$ViewHolder_ViewBinding(final ProductNutritionHeaderItem.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.collapseImageView = Utils.findRequiredViewAsType(source, R.id.collapse_image_view, "field 'collapseImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductNutritionHeaderItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.collapseImageView = null;
  }
}
