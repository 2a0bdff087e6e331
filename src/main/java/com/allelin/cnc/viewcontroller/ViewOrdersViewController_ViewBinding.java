/*
 * Assigns ViewOrdersViewController's order list from its inflated layout and clears it on unbind.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class ViewOrdersViewController_ViewBinding implements Unbinder {
  private ViewOrdersViewController target;

  public ViewOrdersViewController_ViewBinding(ViewOrdersViewController target, View source) {
    this.target = target;

    // Fails if the layout lacks order_status_orders_list or that view is not a RecyclerView.
    target.ordersList = Utils.findRequiredViewAsType(source, R.id.order_status_orders_list, "field 'ordersList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewOrdersViewController target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersList = null;
  }
}
