/*
 * Looks up the nutrition controller's list and toolbar by id and assigns them to its fields;
 * unbind clears those fields and throws IllegalStateException if it is called a second time.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class ProductNutritionViewController_ViewBinding implements Unbinder {
  private ProductNutritionViewController target;

  public ProductNutritionViewController_ViewBinding(
      ProductNutritionViewController target, View source) {
    this.target = target;

    target.variantRecyclerView = Utils.findRequiredViewAsType(source, R.id.variant_recycler_view, "field 'variantRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.nutrition_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProductNutritionViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.variantRecyclerView = null;
    target.toolbar = null;
  }
}
