package com.allelin.cnc.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;

public class GenericPlpViewController_ViewBinding implements Unbinder {
  private GenericPlpViewController target;

  public GenericPlpViewController_ViewBinding(GenericPlpViewController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_generic_products, "field 'recyclerView'", LDProductRecyclerView.class);
  }

  @Override
  public void unbind() {
    GenericPlpViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
