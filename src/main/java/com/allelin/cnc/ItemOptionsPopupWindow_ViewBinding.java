/*
 * Binds ItemOptionsPopupWindow's items field to the RecyclerView with id option_items_rv, throwing
 * if that view is missing or has another type. unbind clears the field and works once; a second
 * call throws IllegalStateException.
 */
package com.allelin.cnc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemOptionsPopupWindow_ViewBinding implements Unbinder {
  private ItemOptionsPopupWindow target;

  public ItemOptionsPopupWindow_ViewBinding(ItemOptionsPopupWindow target, View source) {
    this.target = target;

    target.items = Utils.findRequiredViewAsType(source, R.id.option_items_rv, "field 'items'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemOptionsPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.items = null;
  }
}
