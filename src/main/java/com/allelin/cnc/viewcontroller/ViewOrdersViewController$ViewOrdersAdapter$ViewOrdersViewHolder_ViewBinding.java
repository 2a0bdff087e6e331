/*
 * Fills a single order row holder's header card and nested stage list from its item view, and
 * clears both fields on unbind.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.view.HeaderCardLayout;

public class ViewOrdersViewController$ViewOrdersAdapter$ViewOrdersViewHolder_ViewBinding implements Unbinder {
  private ViewOrdersViewController.ViewOrdersAdapter.ViewOrdersViewHolder target;

  public ViewOrdersViewController$ViewOrdersAdapter$ViewOrdersViewHolder_ViewBinding(ViewOrdersViewController.ViewOrdersAdapter.ViewOrdersViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a row layout without either id, or with a view of the wrong type,
    // fails at bind time.
    target.headerCardLayout = Utils.findRequiredViewAsType(source, R.id.order_status_header_layout, "field 'headerCardLayout'", HeaderCardLayout.class);
    target.stages = Utils.findRequiredViewAsType(source, R.id.order_status_recycler_view, "field 'stages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewOrdersViewController.ViewOrdersAdapter.ViewOrdersViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerCardLayout = null;
    target.stages = null;
  }
}
