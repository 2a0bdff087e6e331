/*
 * Fills the recycler view and the apply and clear buttons of a ProductListFilterViewController by
 * id, and findRequiredViewAsType fails when a view is missing or not of the given type. unbind
 * sets those fields back to null, and calling it a second time throws because target is cleared on
 * the first call.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public class ProductListFilterViewController_ViewBinding implements Unbinder {
  private ProductListFilterViewController target;

  public ProductListFilterViewController_ViewBinding(ProductListFilterViewController target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.apply_button, "field 'applyButton'", LDButton.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", LDButton.class);
  }

  @Override
  public void unbind() {
    ProductListFilterViewController target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.applyButton = null;
    target.clearButton = null;
  }
}
