/*
 * Binds the three view fields of LiveCartViewController by looking up each id in the source view,
 * casting it, and failing if any is missing. unbind clears those fields and drops the target.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;

public class LiveCartViewController_ViewBinding implements Unbinder {
  private LiveCartViewController target;

  public LiveCartViewController_ViewBinding(LiveCartViewController target, View source) {
    this.target = target;

    target.cartEntries = Utils.findRequiredViewAsType(source, R.id.cart_entries, "field 'cartEntries'", CartEntryRecyclerView.class);
    target.upcomingOrderSubtotal = Utils.findRequiredViewAsType(source, R.id.upcoming_order_footer_subtitle, "field 'upcomingOrderSubtotal'", LDTextView.class);
    target.upcomingOrderFooterTile = Utils.findRequiredViewAsType(source, R.id.upcoming_order_footer_title, "field 'upcomingOrderFooterTile'", LDTextView.class);
  }

  @Override
  public void unbind() {
    LiveCartViewController target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartEntries = null;
    target.upcomingOrderSubtotal = null;
    target.upcomingOrderFooterTile = null;
  }
}
