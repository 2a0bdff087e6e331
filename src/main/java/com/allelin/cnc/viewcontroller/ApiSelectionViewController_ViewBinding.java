/*
 * Assigns the controller's recyclerView and save fields from views found by id in the source view,
 * and nulls them on unbind. The lookups throw if a view is missing or has the wrong type, and a
 * second unbind throws.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public class ApiSelectionViewController_ViewBinding implements Unbinder {
  private ApiSelectionViewController target;

  public ApiSelectionViewController_ViewBinding(ApiSelectionViewController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", LDButton.class);
  }

  @Override
  public void unbind() {
    ApiSelectionViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.save = null;
  }
}
